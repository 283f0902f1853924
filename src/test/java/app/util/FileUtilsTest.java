/*
 * Checks that FileUtils.deleteRecursive removes a tree with files both at the top and two folders
 * down, and reports success.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class FileUtilsTest {

    @Test
    public void deleteRecursiveRemovesTheWholeTree() throws Exception {
        File root = Files.createTempDirectory("tree").toFile();
        // File.delete fails on a folder that is not empty, so this nesting makes the method delete
        // children before their parents.
        File nested = new File(root, "a/b");
        assertTrue(nested.mkdirs());
        Files.write(new File(nested, "f.txt").toPath(), new byte[]{1});
        Files.write(new File(root, "g.txt").toPath(), new byte[]{2});

        assertTrue(FileUtils.deleteRecursive(root));
        assertFalse(root.exists());
    }
}
