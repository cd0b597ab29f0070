/* Stand-in for an obfuscated Yandex Mobile Ads SDK internal (no registry serves it), named only by the default branch of ads/dai/DispatchRunnable: no members are called. */
package com.yandex.mobile.ads.impl;

public class l42 {
}
