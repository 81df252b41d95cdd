// Stand-in for the game's registry entry.
package net.minecraft;

import java.util.Optional;

public record class_6880(class_5321 key) {
   public Optional<class_5321> method_40230() {
      return Optional.ofNullable(this.key);
   }
}
