package com.quadarix.core;

import android.text.TextUtils;

import java.util.Map;

/**
 * This is a late binding uri template class. It generates a uri string for the key-values couples input to generate().
 */
public class MPUriTemplate {

    private String mTemplate;

    public MPUriTemplate() {
    }

    public MPUriTemplate(String t) {
        setTemplate(t);
    }

    /**
     * The template variable to be parsed.
     * @param t String that should handle Parameters like {A} etc and will be used as the templated
     *          string that will be returned replaced.
     */
    public void setTemplate(String t) {
        mTemplate = t;
    }

    /**
     * Generates the template replacing the {?} with values for each key-pair
     * @param params key-values for replacement in template.
     * @return Template string with parameters replaced.
     */
    public String generate(Map<String, String> params) {

        // A null template makes the replace below throw.
        String tstr = mTemplate;


/*      **********************************************************************
        ****** debug code to find wrong entries in the generate call. ********
        ***********************************************************************
*/
        if (MPDebugLog.isDeveloperMode() && MPDebugLog.isDeveloperMode()) {
            // These checks only report through MPDebugLog.Assert in developer mode. They never
            // change params or stop generation.
            if (TextUtils.isEmpty(mTemplate)) {
                MPDebugLog.Assert(false, "urlTemplate is null!");
            }

            if (params.isEmpty()) {
                MPDebugLog.Assert(false, "params is empty!");
            }

            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e == null) {
                    MPDebugLog.Assert(false, "one of the entries is null");
                } else {
                    String key   = e.getKey();
                    String value = e.getValue();

                    if (key == null) {
                        MPDebugLog.Assert(false, "given Key is null (???)");
                    }
                    if (value == null) {
                        MPDebugLog.Assert(false, "value for the key \"" + key + "\" is null");
                    }
                }
            }
        }
/*
        ********* end of debug code. *****************************************
*/

        for (Object okey : params.keySet().toArray()) {
            String skey = okey.toString();
            // This is a literal replacement of every "{key}" occurrence, and keys absent from the
            // template have no effect. A null value makes String.replace throw. A value containing
            // another "{key}" may be replaced too, depending on map iteration order.
            tstr = tstr.replace("{" + skey + "}", params.get(skey));
        }
        return tstr;
    }
}
