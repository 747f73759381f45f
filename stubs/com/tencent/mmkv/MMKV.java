// Stand-in for MMKV (com.tencent:mmkv-static), a key-value store whose engine is a native library
// that can't be loaded on this host. Each store (by id) keeps its values in memory for the life of
// the process; the app only writes flags, each write applied at once.
package com.tencent.mmkv;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MMKV {
    private static final Map<String, MMKV> STORES = new HashMap<>();

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private MMKV() {
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (STORES) {
            MMKV store = STORES.get(mmapID);
            if (store == null) {
                store = new MMKV();
                STORES.put(mmapID, store);
            }
            return store;
        }
    }

    public MMKV putBoolean(String key, boolean value) {
        values.put(key, value);
        return this;
    }
}
