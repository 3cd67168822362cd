// Stand-in for Minecraft
package net.minecraft.sounds;

public class SoundEvents {
    public static final String f_184214_ = "f_184214_";
}
