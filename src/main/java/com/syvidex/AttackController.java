package com.syvidex;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

/**
 * Performs one attack toward whatever the client's current hit result points at, and tells whether
 * the attack progress is full; MendingManager checks canAttack before each call to
 * attackWhereLooking.
 */
public class AttackController {
   public void attackWhereLooking(class_310 client) {
      if (client.field_1724 != null && client.field_1761 != null) {
         class_239 hitResult = client.field_1765;
         if (hitResult instanceof class_3966 entityHitResult) {
            class_1297 entity = entityHitResult.method_17782();
            if (entity.method_5805()) {
               client.field_1761.method_2918(client.field_1724, entity);
            }
         } else if (hitResult instanceof class_3965 blockHitResult) {
            if (blockHitResult.method_17783() == class_239.class_240.field_1332) {
               client.field_1761.method_2910(blockHitResult.method_17777(), blockHitResult.method_17780());
            }
         }

         // Runs after whichever branch was taken, including a miss, so the swing happens even when
         // nothing was hit.
         client.field_1724.method_6104(class_1268.field_5808);
      }
   }

   /**
    * True only once method_7261(0.0F) reaches 1.0F; a lower value makes MendingManager skip the
    * attack and retry on the next tick.
    */
   public boolean canAttack(class_310 client) {
      return client.field_1724 != null && client.field_1761 != null && client.field_1724.method_7261(0.0F) >= 1.0F;
   }
}
