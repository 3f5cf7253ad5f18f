import GUI.GUI_GENERAL_CONFIG;
import GUI.SEQUENCER_GUI;
import GUI.SYNTHETISEUR_REBIRTH_GUI;
import GUI.WaxLayout;
import LorreNia.UserCreatedSound;
import SYNTHESIZER.Synthe_1;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Starts the synthesizer: the synths of UserCreatedSound play, and one window holds the tempo,
 * the sequencer and the panels of the synth and voice chosen, with the presets' Save and Load.
 */
public class Main extends JPanel {
	private static final long serialVersionUID = 1L;
	UserCreatedSound sound;
	GUI_GENERAL_CONFIG config;
	SEQUENCER_GUI sequencer_gui;
	SYNTHETISEUR_REBIRTH_GUI synth_gui;
	JComboBox<Integer> jComboBox_SYNTH = new JComboBox<Integer>();
	JComboBox<Integer> jComboBox_VOICE = new JComboBox<Integer>(new Integer[] { 0, 1 });
	JTextField jTextField_NAME = new JTextField("preset");
	JButton jButton_SAVE = new JButton("Save");
	JComboBox<String> jComboBox_PRESETS = new JComboBox<String>();
	JButton jButton_LOAD = new JButton("Load");

	/**
	 * Closing the window stops the sound; the frame's EXIT_ON_CLOSE then ends the program.
	 */
	WindowAdapter closer = new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
			sound.shutdown();
		}
	};

	/**
	 * sound must have been through init(), which creates its synths.
	 */
	public Main(UserCreatedSound sound) throws IOException {
		this.sound = sound;
		config = new GUI_GENERAL_CONFIG();
		sequencer_gui = new SEQUENCER_GUI(sound.synthetiser[0].seq[0]);
		// Its controls reach x=526 and y=346, beyond the preferred size it gives itself.
		sequencer_gui.setPreferredSize(new Dimension(540, 360));
		synth_gui = new SYNTHETISEUR_REBIRTH_GUI(sound.synthetiser[0], 0);
		for (int i = 0; i < sound.synthetiser.length; i++) {
			jComboBox_SYNTH.addItem(i);
		}
		list_presets();

		config.jSlider_BPM.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				int bpm = config.jSlider_BPM.getValue();
				Main.this.sound.setBPM(bpm);
				config.jTextField_BPM.setText(bpm + "");
			}
		});
		ActionListener choose = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				select();
			}
		};
		jComboBox_SYNTH.addActionListener(choose);
		jComboBox_VOICE.addActionListener(choose);
		jButton_SAVE.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				save();
			}
		});
		jButton_LOAD.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				load();
			}
		});

		JPanel controls = new JPanel(new WaxLayout(4, 2, 5, 5, 10));
		controls.add(new JLabel("SYNTH"));
		controls.add(jComboBox_SYNTH);
		controls.add(new JLabel("VOICE"));
		controls.add(jComboBox_VOICE);
		controls.add(jTextField_NAME);
		controls.add(jButton_SAVE);
		controls.add(jComboBox_PRESETS);
		controls.add(jButton_LOAD);
		JPanel top = new JPanel(new FlowLayout());
		top.add(config);
		top.add(sequencer_gui);
		top.add(controls);
		setLayout(new BorderLayout());
		add(top, BorderLayout.NORTH);
		add(synth_gui, BorderLayout.CENTER);
		select();
	}

	/**
	 * Binds the panels to the synth and voice chosen.
	 */
	void select() {
		Synthe_1 synth = sound.synthetiser[jComboBox_SYNTH.getSelectedIndex()];
		try {
			sequencer_gui.set_NEWOBJECT(synth.seq[0]);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		synth_gui.set_NEWOBJECT(synth, jComboBox_VOICE.getSelectedIndex());
	}

	/**
	 * Writes the chosen synth to NAME.syn in the working folder, and says so when it can't.
	 */
	void save() {
		String file = jTextField_NAME.getText() + ".syn";
		if (!sound.synthetiser[jComboBox_SYNTH.getSelectedIndex()].savetofile(file)) {
			JOptionPane.showMessageDialog(this, "Cannot save " + file, "Save", JOptionPane.ERROR_MESSAGE);
		}
		list_presets();
	}

	void list_presets() {
		jComboBox_PRESETS.removeAllItems();
		String[] files = FileUtils.get_files(".", "syn");
		if (files != null) {
			for (String file : files) {
				jComboBox_PRESETS.addItem(file);
			}
		}
	}

	/**
	 * The synth loaded replaces the chosen one, and every sequencer restarts so that all play in
	 * step. A file that loadfile refuses leaves everything as it was.
	 */
	void load() {
		String file = (String) jComboBox_PRESETS.getSelectedItem();
		int n = jComboBox_SYNTH.getSelectedIndex();
		Synthe_1 synth = null;
		try {
			if (file != null) {
				synth = sound.synthetiser[n].loadfile(file);
			}
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		}
		if (synth != null) {
			sound.synthetiser[n] = synth;
			select();
			sound.SYNC();
			// SYNC gives each sequencer its synth's own BPM: the slider's tempo is set again.
			sound.setBPM(config.jSlider_BPM.getValue());
		}
	}

	public static void main(String[] args) throws IOException {
		UserCreatedSound sound = new UserCreatedSound();
		sound.init();
		sound.setPLAY(1);
		sound.play();

		Main main = new Main(sound);
		JFrame frame = new JFrame("Synthe_1");
		frame.setContentPane(main);
		frame.addWindowListener(main.closer);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}
}
