/* Stand-in for an obfuscated AppLovin SDK internal (no registry serves it), named only by a foreign branch of ads/dai/DispatchRunnable: the called member, which does nothing here. */
package com.applovin.impl.mediation;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

public class g_2 {
    public static void p(g_2 target, MaxAdapterResponseParameters parameters, Activity activity) {
    }
}
