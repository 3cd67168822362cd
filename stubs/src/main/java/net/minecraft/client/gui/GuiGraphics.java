// Stand-in for Minecraft: prints and keeps what it draws
package net.minecraft.client.gui;

/**
 * Blits are recorded and printed here, never rendered.
 */
public class GuiGraphics {
    public final java.util.List<String> drawn = new java.util.ArrayList<>();

    public void m_280218_(net.minecraft.resources.ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        drawn.add("blit " + texture + " at " + x + "," + y + " from " + u + "," + v + " size " + width + "x" + height);
        System.out.println(drawn.get(drawn.size() - 1));
    }
}
