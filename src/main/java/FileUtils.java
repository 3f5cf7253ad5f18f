/*
 * Returns the names in directory rep that end with a dot plus extension, or null when File.list
 * cannot read rep as a directory.
 */
import java.io.File;
import java.io.FilenameFilter;

public class FileUtils {

	public static String[] get_files(String rep, String extension) {
		File r = new File(rep);
		FilenameFilter filter = new FilenameFilter() {
			public boolean accept(File dir, String name) {
				return name.endsWith("." + extension);
			}
		};
		return r.list(filter);
	}

}
