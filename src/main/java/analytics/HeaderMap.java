/*
 * Holds header values as lists keyed by name and flattens them into one immutable key-value pair
 * per value: key "A" with ["x","y"] gives (A,x) and (A,y). Empty lists contribute nothing, and
 * order follows HashMap iteration.
 */
package analytics;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HeaderMap {
   public final HashMap listsByKey = new HashMap();

   public final ArrayList flattenEntries() {
      ArrayList flatList = new ArrayList();

      for(Map.Entry entry : (Set<Map.Entry>)this.listsByKey.entrySet()) {
         for(Object value : (List)entry.getValue()) {
            AbstractMap.SimpleImmutableEntry entryCopy = new AbstractMap.SimpleImmutableEntry(entry.getKey(), value);
            flatList.add(entryCopy);
         }
      }

      return flatList;
   }
}
