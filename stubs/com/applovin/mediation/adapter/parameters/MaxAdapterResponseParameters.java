/* Stand-in for the AppLovin MAX SDK's adapter response parameters (not served), named only by a foreign branch of ads/dai/DispatchRunnable: no members are called. */
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterResponseParameters {
}
