// Stand-in for the game's text; toString reads it back, a translation key staying a key with its arguments.
package net.minecraft;

import java.util.Arrays;

public class class_2561 {
   private final String string;

   private class_2561(String string) {
      this.string = string;
   }

   public static class_2561 method_43470(String literal) {
      return new class_2561(literal);
   }

   public static class_2561 method_43471(String key) {
      return new class_2561(key);
   }

   public static class_2561 method_43469(String key, Object... args) {
      return new class_2561(key + Arrays.toString(args));
   }

   public static class_2561 method_43473() {
      return new class_2561("");
   }

   public String toString() {
      return this.string;
   }
}
