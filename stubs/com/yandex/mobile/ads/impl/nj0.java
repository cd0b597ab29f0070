/* Stand-in for an obfuscated Yandex Mobile Ads SDK internal (no registry serves it), named only by the default branches of ads/dai/DispatchRunnable and app/player/DispatchRunnable: no members are called. */
package com.yandex.mobile.ads.impl;

public class nj0 {
}
