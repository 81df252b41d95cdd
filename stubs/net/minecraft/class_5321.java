// Stand-in for the game's registry key.
package net.minecraft;

public record class_5321(class_2960 id) {
}
