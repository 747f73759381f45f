/*
 * Frame carrying one string that serializes under a JSON key chosen by type: 0 writes the time
 * zone key and any other type writes the demo user id key. A null string is stored as empty, and
 * an empty value adds no key to the base JSON.
 */
package analytics;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExtraAttribute extends FrameBase
{

    public final int type;
    public final String value;

    public ExtraAttribute(String s, int i)
    {
        super(0, 0);
        type = i;
        if(s == null)
            s = "";
        value = s;
    }

    @Override
    public final JSONObject toJson()
        throws JSONException
    {
        switch(type)
        {
        case 0: // '\0'
            JSONObject json = super.toJson();
            if(!TextUtils.isEmpty(value))
                json.put("fl.timezone.value", value);
            return json;
        }
        JSONObject result = super.toJson();
        if(!TextUtils.isEmpty(value))
            result.put("fl.demo.userid", value);
        return result;
    }
}
