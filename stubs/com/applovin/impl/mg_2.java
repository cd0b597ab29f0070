/* Stand-in for an obfuscated AppLovin SDK internal (no registry serves it), named only by a foreign branch of ads/dai/DispatchRunnable: the called member, which does nothing here. */
package com.applovin.impl;

public class mg_2 {
    public static void c(mg_2 target, String name, Runnable task) {
    }
}
