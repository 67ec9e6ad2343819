/*
 * Declares a two-method contract: one call without arguments and one receiving a Bundle.
 */
package com.google.android.gms.common.a;

import android.os.Bundle;

public interface a {
  public void cj();

  public void f(Bundle bundle);
}
