// Stand-in for the game's slider widget.
package net.minecraft;

public abstract class class_357 {
   public double field_22753;
   public class_2561 message;

   public class_357(int x, int y, int width, int height, class_2561 message, double value) {
      this.message = message;
      this.field_22753 = value;
   }

   protected abstract void method_25346();

   protected abstract void method_25344();

   public void method_25355(class_2561 message) {
      this.message = message;
   }

   public void moveTo(double value) {
      this.field_22753 = value;
      this.method_25344();
   }
}
