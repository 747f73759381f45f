/*
 * Serializes a map into the base frame JSON in one of three shapes chosen by type: nested session
 * properties, device properties, or a referrer map of string lists.
 */
package analytics;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MapFrame extends FrameBase
{
    public final Map map;
    public final int type;

    public MapFrame(Map map1, int i1)
    {
        // Kind 0 makes the base version start at 1, so every shape carries fl.frame.version 1
        // unless flags are added.
        super(0, 0);
        type = i1;
        switch (i1)
        {
        case 1:
            // Types 0 and 1 copy the map, so later changes by the caller do not show up; type 2
            // keeps the caller's map itself.
            map = new HashMap(map1);
            break;

        case 2:
            map = map1;
            break;

        default:
            map = new HashMap(map1);
            break;
        }
    }

    @Override
    public final JSONObject toJson()
        throws JSONException
    {
        int i1 = type;
        Map map1 = map;
        switch (i1)
        {
        case 0:
        {
            JSONObject jsonobject2 = super.toJson();
            JSONObject jsonobject3 = new JSONObject();
            if (map1 != null)
            {
                for (Map.Entry entry1 : (Set<Map.Entry>) map1.entrySet())
                {
                    JSONObject jsonobject4 = new JSONObject();
                    // Type 0 needs every value to be a Map with String keys; any other value
                    // throws ClassCastException.
                    for (Map.Entry entry2 : (Set<Map.Entry>) ((Map) entry1.getValue()).entrySet())
                    {
                        jsonobject4.put((String) entry2.getKey(), entry2.getValue());
                    }
                    jsonobject3.put((String) entry1.getKey(), jsonobject4);
                }
            }
            jsonobject2.put("fl.session.property", jsonobject3);
            return jsonobject2;
        }

        case 1:
        {
            JSONObject jsonobject1 = super.toJson();
            jsonobject1.put("fl.device.properties", com.bumptech.glide.d_2.a(map1));
            return jsonobject1;
        }

        default:
        {
            JSONObject jsonobject = super.toJson();
            JSONObject referrers = new JSONObject();
            // Other types need List values of strings. Empty strings are dropped, keys left with
            // no strings are omitted, and the field is written only if at least one key remains.
            // For example, {"a":["","x"],"b":[""]} becomes fl.referrer.map {"a":["x"]}.
            for (Map.Entry entry : (Set<Map.Entry>) map1.entrySet())
            {
                JSONArray jsonarray1 = new JSONArray();
                for (String s : (List<String>) entry.getValue())
                {
                    if (!TextUtils.isEmpty(s))
                    {
                        jsonarray1.put(s);
                    }
                }
                if (jsonarray1.length() > 0)
                {
                    referrers.put((String) entry.getKey(), jsonarray1);
                }
            }
            if (referrers.length() > 0)
            {
                jsonobject.put("fl.referrer.map", referrers);
            }
            return jsonobject;
        }
        }
    }
}
