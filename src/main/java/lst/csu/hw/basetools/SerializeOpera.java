/*
 * Saves one object to a file with Java serialization and reads it back, so the object and
 * everything it references must be Serializable. Both methods close their stream even when writing
 * or reading throws. Writing replaces any earlier file at the path.
 */
package lst.csu.hw.basetools;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象序列化到文件，及从文件读回
 */
public class SerializeOpera {

	public static void writeObjectToFile(Object object, String path)
			throws IOException {
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(
				path));
		try {
			out.writeObject(object);
		} finally {
			out.close();
		}
	}

	/**
	 * Throws when the file is missing or holds no readable object.
	 */
	public static Object readObjectFromFile(String path) throws IOException,
			ClassNotFoundException {
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(path));
		try {
			return in.readObject();
		} finally {
			in.close();
		}
	}
}
