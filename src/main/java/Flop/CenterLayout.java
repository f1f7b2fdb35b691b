/*
 * Lays out a container by placing its first child, and only that child, at the child's preferred
 * size, centred in the area left inside the insets. Any further children are never sized or moved.
 * Both size queries give the first child's own size plus the insets, or only the insets when the
 * container is empty.
 */
package Flop;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Places the single component of a panel at its preferred size in the middle of the panel,
 * inside its insets.
 */
public class CenterLayout implements LayoutManager {

    /**
     * Children are read from the container on each call, so there is nothing to record here.
     */
    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public Dimension preferredLayoutSize(Container parent) {
	return withInsets(parent, parent.getComponentCount() == 0 ? new Dimension()
			  : parent.getComponent(0).getPreferredSize());
    }

    public Dimension minimumLayoutSize(Container parent) {
	return withInsets(parent, parent.getComponentCount() == 0 ? new Dimension()
			  : parent.getComponent(0).getMinimumSize());
    }

    public void layoutContainer(Container parent) {
	if (parent.getComponentCount() == 0) return;
	Component c = parent.getComponent(0);
	Insets in = parent.getInsets();
	Dimension d = c.getPreferredSize();
	int w = parent.getWidth() - in.left - in.right;
	int h = parent.getHeight() - in.top - in.bottom;
	// Halves the spare room on each axis: a 300-wide inner area and a 100-wide child give x =
	// in.left + 100. A child larger than the area gets a negative offset and overflows equally on
	// both sides.
	c.setBounds(in.left + (w - d.width) / 2, in.top + (h - d.height) / 2, d.width, d.height);
    }

    private Dimension withInsets(Container parent, Dimension d) {
	Insets in = parent.getInsets();
	return new Dimension(d.width + in.left + in.right, d.height + in.top + in.bottom);
    }
}
