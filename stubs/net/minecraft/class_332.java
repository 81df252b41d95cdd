// Stand-in for the game's draw context; drawn keeps the text drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
   public final List<String> drawn = new ArrayList<>();

   public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
      // Colours are ARGB, and text whose alpha is 0 is not drawn.
      if (color >>> 24 != 0) {
         this.drawn.add(text.toString());
      }

   }
}
