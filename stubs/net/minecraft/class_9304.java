// Stand-in for a stack's enchantments.
package net.minecraft;

import java.util.Set;

public record class_9304(Set<class_6880> entries) {
   public Set<class_6880> method_57534() {
      return this.entries;
   }
}
