package src.it.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The chosen race ("0" 천족, "1" 마족), kept in the settings file of the data folder so that it
 * survives a restart.
 */
public class properties {

	private static final String FILE = fileUtil.ROOT + "settings.properties";

	/**
	 * The stored type, "0" when none is stored.
	 */
	public String getType() {
		Properties prop = new Properties();
		try (InputStream in = new FileInputStream(FILE)) {
			prop.load(in);
		} catch (IOException e) {
			// no settings file yet
		}
		return prop.getProperty("type", "0");
	}

	public void setType(String type) {
		Properties prop = new Properties();
		prop.setProperty("type", type);
		new File(fileUtil.ROOT).mkdirs();
		try (OutputStream out = new FileOutputStream(FILE)) {
			prop.store(out, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
