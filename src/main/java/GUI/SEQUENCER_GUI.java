/*
 * Builds the Swing editor for a step sequencer: sixteen vertical frequency sliders, each with a
 * bypass checkbox under it, inside a scroll pane, plus buttons to reset or randomize the notes and
 * a slider that sets the divider. Every note control reads and writes row 0 of the SEQUENCER it is
 * bound to, and each listener pushes its change straight into that object when the event fires.
 * Components are created lazily by getters that initialize calls once, and the slider array must
 * be allocated before the scroll pane builds the note panel. set_NEWOBJECT swaps the sequencer and
 * pulls its values into the existing controls through refresh_sliders_notes.
 */
package GUI;

import MODULES.SEQUENCER;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class SEQUENCER_GUI extends JPanel {

	private static final long serialVersionUID = 5549626242792073887L;
	private JScrollPane jScrollPane = null;
	private JPanel jPanel_NOTES = null;
	private JLabel jLabel_BPM = null;
	private JLabel jLabel_STEPS = null;
	private JButton jButton_PATTERN_UP = null;
	private JButton jButton_PATTERN_DOWN = null;
	private JSlider[] jSlider_NOTE = null;
	/**
	 * Allocated here with 16 slots, unlike jSlider_NOTE, which getJSlider_NOTE() allocates; each
	 * slot is filled by getJCheckBox_NOTE.
	 */
	private JCheckBox[] jCheckBox_NOTE = new JCheckBox[16];
	private JButton jButton_RESET_NOTES = null;
	private JTextField jTextField_NUMPATTERN = null;
	private JButton jButton_RANDOMIZE_PATTERN = null;
	private JSlider jSlider_DIVIDER = null;
	private JTextField jTextField_DIVIDER = null;
	/**
	 * Listeners look this field up each time they fire, so replacing it through set_NEWOBJECT
	 * redirects every control without registering the listeners again.
	 */
	SEQUENCER seq = null;

	public SEQUENCER_GUI(SEQUENCER sequencer) throws IOException {
		this.seq = sequencer;
		initialize();
	}

	/**
	 * Requires initialize to have run, since refresh_sliders_notes dereferences all sixteen
	 * sliders and checkboxes.
	 */
	public void set_NEWOBJECT(SEQUENCER sequencer) throws IOException {
		this.seq = sequencer;
		refresh_sliders_notes();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() throws IOException {
		// The later setSize call replaces this 540 x 360 size with 300 x 400.
		this.setSize(540, 360);
		jLabel_STEPS = new JLabel();
		jLabel_STEPS.setBounds(new java.awt.Rectangle(15, 285, 76, 61));
		jLabel_STEPS.setBackground(Color.black);
		jLabel_STEPS.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel_STEPS.setText("Steps");
		jLabel_BPM = new JLabel();
		jLabel_BPM.setBounds(new java.awt.Rectangle(165, 285, 76, 61));

		jLabel_BPM.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel_BPM.setBackground(Color.black);
		jLabel_BPM.setText("BPM");

		// With no layout manager, every child needs explicit bounds, which each getter and the
		// label setup supply.
		this.setLayout(null);

		this.setBackground(Color.white);
		this.setPreferredSize(new java.awt.Dimension(300, 400));
		this.setSize(new java.awt.Dimension(300, 400));
		// Must run before getJScrollPane, whose note panel indexes jSlider_NOTE; without the
		// array, getJSlider_NOTE(int) would throw a NullPointerException.
		getJSlider_NOTE();

		this.add(getJSlider_DIVIDER(), null);
		this.add(getJTextField_DIVIDER(), null);

		this.add(getJButton_RESET_NOTES(), null);
		this.add(getJButton_RANDOMIZE_PATTERN(), null);
		this.add(getJTextField_NUMPATTERN(), null);
		this.add(getJScrollPane(), null);
		this.add(jLabel_BPM, null);
		this.add(jLabel_STEPS, null);
		this.add(getJButton_PATTERN_UP(), null);
		this.add(getJButton_PATTERN_DOWN(), null);
	}

	/**
	 * This method initializes jButton_PATTERN_UP
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton_PATTERN_UP() {
		if (jButton_PATTERN_UP == null) {
			jButton_PATTERN_UP = new JButton();
			jButton_PATTERN_UP.setBounds(new java.awt.Rectangle(90, 330, 76, 16));
		}
		return jButton_PATTERN_UP;
	}

	/**
	 * This method initializes jButton_PATTERN_DOWN
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton_PATTERN_DOWN() {
		if (jButton_PATTERN_DOWN == null) {
			jButton_PATTERN_DOWN = new JButton();
			jButton_PATTERN_DOWN.setBounds(new java.awt.Rectangle(90, 285, 76, 16));
		}
		return jButton_PATTERN_DOWN;
	}

	/**
	 * Builds the slider for one step on its first call only. Its range is 0 to 880, and it starts
	 * at the sequencer's frequency truncated to an int. Each step sits 21 pixels right of the
	 * previous one, so step 0 is at x 83 and step 15 at x 398.
	 */
	private JSlider getJSlider_NOTE(final int note) {
		if (jSlider_NOTE[note] == null) {
			jSlider_NOTE[note] = new JSlider();
			jSlider_NOTE[note].setMinimum(0);
			jSlider_NOTE[note].setOpaque(false);
			jSlider_NOTE[note].setMaximum(880);
			jSlider_NOTE[note].setValue((int) seq.getSeq303_Freq(0, note));
			jSlider_NOTE[note].setSize(30, 200);

			jSlider_NOTE[note].setLocation(83 + (note * 21), 5);
			jSlider_NOTE[note].setOrientation(SwingConstants.VERTICAL);
			// Any value change, whether from the user or from a setValue call elsewhere in this
			// class, writes the whole-number slider value into row 0 of the sequencer.
			jSlider_NOTE[note].addChangeListener(new javax.swing.event.ChangeListener() {
				public void stateChanged(javax.swing.event.ChangeEvent e) {
					seq.setSeq303_Freq(0, note, jSlider_NOTE[note].getValue());
				}
			});

		}
		return jSlider_NOTE[note];
	}

	private JCheckBox getJCheckBox_NOTE(final int note) {
		if (jCheckBox_NOTE[note] == null) {
			jCheckBox_NOTE[note] = new JCheckBox();
			jCheckBox_NOTE[note].setOpaque(false);
			jCheckBox_NOTE[note].setText("");
			// Reads the bypass array directly, while refresh_sliders_notes reads it through
			// getSeq303_bypass.
			jCheckBox_NOTE[note].setSelected(seq.partition.seq_bypass[0][note]);
			jCheckBox_NOTE[note].setBounds(new Rectangle(88 + (note * 21), 205, 30, 30));
			// A ChangeListener on a checkbox also fires on rollover and press, so the flag is
			// rewritten with the same value often; only a selection change alters it.
			jCheckBox_NOTE[note].addChangeListener(new javax.swing.event.ChangeListener() {
				public void stateChanged(javax.swing.event.ChangeEvent e) {
					seq.partition.seq_bypass[0][note] = jCheckBox_NOTE[note].isSelected();
				}
			});

		}
		return jCheckBox_NOTE[note];
	}

	/**
	 * This method initializes jButton_RESET_NOTES
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton_RESET_NOTES() {
		if (jButton_RESET_NOTES == null) {
			jButton_RESET_NOTES = new JButton();
			jButton_RESET_NOTES.setText("Reset");
			jButton_RESET_NOTES.setBackground(Color.black);
			jButton_RESET_NOTES.setForeground(Color.red);
			jButton_RESET_NOTES.setBounds(new Rectangle(345, 15, 136, 31));
			jButton_RESET_NOTES.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Sets all sixteen steps to 110 and moves each slider to match; a moved slider
					// fires its listener, which writes 110 back and leaves the value unchanged.
					for (int i = 0; i < 16; i++) {
						seq.setSeq303_Freq(0, i, 110.0f);
						jSlider_NOTE[i].setValue((int) seq.getSeq303_Freq(0, i));
					}
				}
			});
		}
		return jButton_RESET_NOTES;
	}

	/**
	 * This method initializes jSlider_DIVIDER
	 * 
	 * @return javax.swing.JSlider
	 */
	private JSlider getJSlider_DIVIDER() {
		if (jSlider_DIVIDER == null) {
			jSlider_DIVIDER = new JSlider();
			// Range -32 to 32: negative positions stand for fractions and positive ones for
			// multiples, as the listener below maps them.
			jSlider_DIVIDER.setMinimum(-32);
			jSlider_DIVIDER.setMaximum(32);
			jSlider_DIVIDER.setValue(0);
			jSlider_DIVIDER.setBounds(new java.awt.Rectangle(240, 315, 136, 31));
			jSlider_DIVIDER.setBackground(Color.black);
			// The listener is added after this, so the initial value is not pushed to seq. The
			// position is the one the listener below turns into the divider: 0.25 gives -4.
			jSlider_DIVIDER.setValue(seq.getDivider() >= 1 ? (int) seq.getDivider() : -Math.round(1 / seq.getDivider()));
			jSlider_DIVIDER.addChangeListener(new javax.swing.event.ChangeListener() {
				public void stateChanged(javax.swing.event.ChangeEvent e) {
					// Maps the position to a divider: 0 is treated as 1, -4 gives 1/4 = 0.25, and
					// 3 gives 3. The slider therefore covers dividers from 1/32 up to 32.
					int v = jSlider_DIVIDER.getValue();
					if (v == 0) {
						v++;
					}
					float divider = 1;
					if (v < 0) {
						divider = Math.abs(1 / (float) v);
					}
					if (v > 0) {
						divider = v;
					}

					// The text field is updated in the same event, so it shows the divider just
					// requested.
					seq.setDesiredDivider(divider);
					jTextField_DIVIDER.setText("" + divider);

				}
			});

		}
		return jSlider_DIVIDER;
	}

	/**
	 * This method initializes jTextField_DIVIDER
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextField_DIVIDER() {
		if (jTextField_DIVIDER == null) {
			jTextField_DIVIDER = new JTextField();
			jTextField_DIVIDER.setBounds(new java.awt.Rectangle(240, 285, 136, 31));
			// Shows the sequencer's divider at construction; after that, only the divider slider's
			// listener updates this text.
			jTextField_DIVIDER.setText("" + seq.getDivider());
		}
		return jTextField_DIVIDER;
	}

	/**
	 * This method initializes jTextField_NUMPATTERN
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextField_NUMPATTERN() {
		if (jTextField_NUMPATTERN == null) {
			jTextField_NUMPATTERN = new JTextField();
			jTextField_NUMPATTERN.setText("8");
			jTextField_NUMPATTERN.setHorizontalAlignment(SwingConstants.CENTER);
			jTextField_NUMPATTERN.setBounds(new java.awt.Rectangle(90, 300, 76, 31));
			jTextField_NUMPATTERN.setToolTipText("Nombre de Notes de la pattern");
			jTextField_NUMPATTERN.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
				}
			});
		}
		return jTextField_NUMPATTERN;
	}

	/**
	 * This method initializes jButton_RANDOMIZE_PATTERN
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton_RANDOMIZE_PATTERN() {
		if (jButton_RANDOMIZE_PATTERN == null) {
			jButton_RANDOMIZE_PATTERN = new JButton();
			jButton_RANDOMIZE_PATTERN.setText("Random");
			jButton_RANDOMIZE_PATTERN.setForeground(new Color(255, 51, 51));
			jButton_RANDOMIZE_PATTERN.setBackground(Color.black);
			jButton_RANDOMIZE_PATTERN.setBounds(new java.awt.Rectangle(45, 15, 136, 31));
			jButton_RANDOMIZE_PATTERN.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// After randomizing, each slider is moved to the new frequency. A slider that
					// moves fires its listener, which stores the truncated int back, so a
					// frequency of 261.6 would be stored as 261.
					seq.randomize_patterns();
					for (int i = 0; i < 16; i++) {
						jSlider_NOTE[i].setValue((int) seq.getSeq303_Freq(0, i));
					}
				}
			});
		}
		return jButton_RANDOMIZE_PATTERN;
	}

	/**
	 * This method initializes jPanel_NOTES
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_NOTES() throws IOException {
		if (jPanel_NOTES == null) {
			jPanel_NOTES = new JPanel() {
				private static final long serialVersionUID = -1732095665452796580L;
				BufferedImage image = null;

				@Override
				public void paintComponent(Graphics g) {
					super.paintComponent(g);
					g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
				}
			};

			jPanel_NOTES.setLayout(null);
			// Adds sixteen slider and checkbox pairs; each getter reads its initial value from
			// seq, so seq must be set before this runs.
			for (int i = 0; i < 16; i++) {
				jPanel_NOTES.add(getJSlider_NOTE(i), null);
				jPanel_NOTES.add(getJCheckBox_NOTE(i), null);
			}

		}
		return jPanel_NOTES;
	}

	/**
	 * This method initializes jScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane() throws IOException {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new java.awt.Rectangle(15, 45, 511, 241));
			jScrollPane.setViewportView(getJPanel_NOTES());
		}
		return jScrollPane;
	}

	/**
	 * Pushes the current sequencer's row-0 frequencies and bypass flags into the controls; each
	 * control that changes fires its listener, which writes the displayed value back into seq.
	 */
	public void refresh_sliders_notes() {
		for (int i = 0; i < 16; i++) {
			jSlider_NOTE[i].setValue((int) seq.getSeq303_Freq(0, i));
			jCheckBox_NOTE[i].setSelected(seq.getSeq303_bypass(0, i));
		}
	}

	/**
	 * This method initializes jSlider_NOTE
	 * 
	 * @return javax.swing.JSlider[]
	 */
	synchronized protected JSlider[] getJSlider_NOTE() {
		// Allocates the sixteen slots on first call only; the sliders themselves come from
		// getJSlider_NOTE(int).
		if (jSlider_NOTE == null) {
			jSlider_NOTE = new JSlider[16];
		}
		return jSlider_NOTE;
	}

	// Declaring an Image variable
	BufferedImage image = null;

	// Overriding the paint method
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
	}
}
