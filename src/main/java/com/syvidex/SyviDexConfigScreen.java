package com.syvidex;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class SyviDexConfigScreen extends class_437 {
   private final class_437 parent;

   public SyviDexConfigScreen(class_437 parent) {
      super(class_2561.method_43471("screen.auto_item_mending.config"));
      this.parent = parent;
   }

   protected void method_25426() {
      int centerX = this.field_22789 / 2;
      // Both widgets are 200 wide and start 100 left of centre, with the slider 22 above the
      // vertical centre and the button 12 below it.
      this.method_37063(new AttackIntervalSlider(centerX - 100, this.field_22790 / 2 - 22, 200, 20));
      this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.done"), (button) -> {
         this.method_25419();
      }).method_46434(centerX - 100, this.field_22790 / 2 + 12, 200, 20).method_46431());
   }

   public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
      super.method_25394(context, mouseX, mouseY, deltaTicks);
      // Drawn after super, so the title sits on top of anything drawn there, centred at y 24.
      context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 24, -1);
   }

   public void method_25419() {
      // Used by the Done button too, so both paths return to parent.
      this.field_22787.method_1507(this.parent);
   }

   private static class AttackIntervalSlider extends class_357 {
      AttackIntervalSlider(int x, int y, int width, int height) {
         // The starting position comes from the stored value, and the label is set once here
         // because no change has fired yet.
         super(x, y, width, height, class_2561.method_43473(), toSliderValue(SyviDexConfig.getAttackIntervalTicks()));
         this.method_25346();
      }

      protected void method_25346() {
         this.method_25355(class_2561.method_43469("option.auto_item_mending.attack_interval", SyviDexConfig.getAttackIntervalTicks()));
      }

      protected void method_25344() {
         // Each change saves through the public setter; the label then reads back the clamped
         // stored value, not the raw position.
         SyviDexConfig.setAttackIntervalTicks(fromSliderValue(this.field_22753));
         this.method_25346();
      }

      private static double toSliderValue(int ticks) {
         // For example, 20 ticks maps to 15 / 45 ≈ 0.333.
         int range = SyviDexConfig.MAX_ATTACK_INTERVAL_TICKS - SyviDexConfig.MIN_ATTACK_INTERVAL_TICKS;
         // Stored values are always within 5..50, so the result stays between 0 and 1.
         return (double)(ticks - SyviDexConfig.MIN_ATTACK_INTERVAL_TICKS) / range;
      }

      private static int fromSliderValue(double value) {
         int range = SyviDexConfig.MAX_ATTACK_INTERVAL_TICKS - SyviDexConfig.MIN_ATTACK_INTERVAL_TICKS;
         // Rounds to the nearest whole tick: 0.333 × 45 ≈ 15.0 gives 5 + 15 = 20, and the ends 0
         // and 1 give 5 and 50.
         return SyviDexConfig.MIN_ATTACK_INTERVAL_TICKS + (int)Math.round(value * range);
      }
   }
}
