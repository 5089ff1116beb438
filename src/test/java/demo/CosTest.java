/*
 * Tests the upload path through MainActivity. getAuthorization takes comma-separated id, key,
 * token, start and expiry in epoch seconds, and postObject uploads a local file under an object
 * path. The test reads each stored object back from the files dir under the bucket folder and
 * checks the logged result.
 */
package demo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CosTest {
    private MainActivity activity;

    @Before
    public void launch() {
        activity = GameRun.launch();
    }

    /**
     * Offsets are seconds from now: (-60, 1800) opens the window a minute ago and closes it in
     * half an hour.
     */
    private static void authorize(long startOffset, long expiredOffset) {
        long now = System.currentTimeMillis() / 1000;
        MainActivity.getAuthorization("id,key,token," + (now + startOffset) + "," + (now + expiredOffset));
    }

    private File localFile(String name, int size) throws Exception {
        byte[] bytes = new byte[size];
        // Seeding with the size makes the bytes the same on every run for a given size.
        new Random(size).nextBytes(bytes);
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    private File object(String cosPath) {
        return new File(activity.getFilesDir(), "cos/examplebucket-1250000000/" + cosPath);
    }

    @Test
    public void postObjectStoresTheFileAsTheObject() throws Exception {
        authorize(-60, 1800);
        File local = localFile("save.dat", 1000);

        MainActivity.postObject(local.getPath(), "saves/1/save.dat");
        GameRun.idle();

        assertArrayEquals(Files.readAllBytes(local.toPath()), Files.readAllBytes(object("saves/1/save.dat").toPath()));
        assertTrue(GameRun.logged("postObject33COSXMLUploadTaskResult{bucket=examplebucket-1250000000, key=saves/1/save.dat, size=1000}"));
    }

    @Test
    public void postObjectOfThreeMegabytesIsUploadedInSlices() throws Exception {
        authorize(-60, 1800);
        // 3 * 1024 * 1024 = 3145728 bytes, which arrives in exactly three slices: slice 3 reaches
        // the full size and no slice 4 is logged.
        File local = localFile("replay.bin", 3 * 1024 * 1024);

        MainActivity.postObject(local.getPath(), "replays/r.bin");
        GameRun.idle();

        assertArrayEquals(Files.readAllBytes(local.toPath()), Files.readAllBytes(object("replays/r.bin").toPath()));
        assertTrue(GameRun.logged("slice 3: 3145728/3145728 of replays/r.bin"));
        assertFalse(GameRun.logged("slice 4"));
    }

    @Test
    public void expiredCredentialsFailTheUploadAndAShortKeyThrows() throws Exception {
        // A window that ended a minute ago makes the upload fail, so no object is stored and no
        // success line is logged.
        authorize(-3600, -60);
        File local = localFile("late.dat", 10);

        MainActivity.postObject(local.getPath(), "late.dat");
        GameRun.idle();

        assertFalse(object("late.dat").exists());
        assertTrue(GameRun.logged("CosXmlClientException: credentials expired or not yet valid"));
        assertFalse(GameRun.logged("postObject33"));
        // With only four fields, reading the expiry field throws ArrayIndexOutOfBoundsException,
        // because the fields are read by position.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> MainActivity.getAuthorization("id,key,token,1700000000"));
    }
}
