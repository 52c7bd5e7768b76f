/* Stand-in for Unity Ads' store error type (obfuscated com.unity3d.services.store.a, not served):
 * the kinds TvPlayDaoImpl.mapException maps exceptions to. */
package com.unity3d.services.store;

public enum a {
  UNKNOWN_ERROR,
  NO_SUCH_METHOD,
  ILLEGAL_ACCESS,
  JSON_ERROR,
  INVOCATION_TARGET,
  CLASS_NOT_FOUND
}
