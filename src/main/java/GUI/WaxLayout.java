package GUI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;

/**
 * A grid that takes the components in the order they are added, row by row, with hgap and vgap
 * between the cells and margin all around. As in GridLayout, a row count that is not 0 wins: the
 * columns are as many as the components need, so new WaxLayout(5, 2, ...) with nine components
 * gives five rows of a label and its slider.
 */
public class WaxLayout extends GridLayout {
	private static final long serialVersionUID = 1L;
	int margin;

	public WaxLayout(int rows, int cols, int hgap, int vgap, int margin) {
		super(rows, cols, hgap, vgap);
		this.margin = margin;
	}

	public Dimension preferredLayoutSize(Container parent) {
		Dimension d = super.preferredLayoutSize(parent);
		return new Dimension(d.width + 2 * margin, d.height + 2 * margin);
	}

	public Dimension minimumLayoutSize(Container parent) {
		Dimension d = super.minimumLayoutSize(parent);
		return new Dimension(d.width + 2 * margin, d.height + 2 * margin);
	}

	public void layoutContainer(Container parent) {
		synchronized (parent.getTreeLock()) {
			int n = parent.getComponentCount();
			if (n == 0) {
				return;
			}
			int rows = getRows();
			int cols = getColumns();
			if (rows > 0) {
				cols = (n + rows - 1) / rows;
			} else {
				rows = (n + cols - 1) / cols;
			}
			Insets in = parent.getInsets();
			int left = in.left + margin;
			int top = in.top + margin;
			int w = (parent.getWidth() - left - in.right - margin - (cols - 1) * getHgap()) / cols;
			int h = (parent.getHeight() - top - in.bottom - margin - (rows - 1) * getVgap()) / rows;
			for (int i = 0; i < n; i++) {
				Component c = parent.getComponent(i);
				c.setBounds(left + (i % cols) * (w + getHgap()), top + (i / cols) * (h + getVgap()), w, h);
			}
		}
	}
}
