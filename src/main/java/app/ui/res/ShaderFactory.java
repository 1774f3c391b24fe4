/*
 * Wraps the given SkSL source string in a new Android RuntimeShader instance.
 */
package app.ui.res;

import android.graphics.RuntimeShader;

public final class ShaderFactory {

  public static RuntimeShader createShader(String sksl) {
    return new RuntimeShader(sksl);
  }
}
