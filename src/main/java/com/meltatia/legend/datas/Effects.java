/*
 * Fixes the effect list: the LinkedHashMap keeps insertion order, which is the order the picker
 * shows and the index an export uses.
 */
package com.meltatia.legend.datas;

import java.util.LinkedHashMap;
import java.util.Map;

/** The effects in picker order: drawable name to marketing name. */
public class Effects {

    public static final Map<String, String> marketMap = new LinkedHashMap<>();

    static {
        marketMap.put("effect_fade", "Fade");
        marketMap.put("effect_slide", "Slide");
        marketMap.put("effect_bounce", "Bounce");
    }
}
