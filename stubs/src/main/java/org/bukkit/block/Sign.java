// Stand-in: a Sign's lines reach the block on update().
package org.bukkit.block;

public class Sign {
	private final Block block;
	private final String[] lines;

	Sign(Block block) {
		this.block = block;
		lines = block.lines.clone();
	}

	public void setLine(int index, String line) { lines[index] = line; }
	public void update() { block.lines = lines.clone(); }
}
