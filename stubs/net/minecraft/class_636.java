// Stand-in for the game's interaction manager; it keeps what was attacked so the host can react.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_636 {
   public final List<Object> attacked = new ArrayList<>();

   public void method_2918(class_746 player, class_1297 target) {
      this.attacked.add(target);
   }

   public void method_2910(class_2338 pos, class_2350 side) {
      this.attacked.add(pos);
   }

   public void method_2906(int syncId, int slotId, int button, class_1713 action, class_746 player) {
      class_1703 handler = player.field_7512;
      if (handler.field_7763 == syncId && action == class_1713.field_7790 && button == 0) {
         class_1735 slot = handler.method_7611(slotId);
         class_1799 held = handler.cursor;
         handler.cursor = slot.method_7677();
         slot.setStack(held);
      }

   }
}
