/*
 * Receives a file as Base64 blocks over JSON commands and writes it to one output stream kept
 * between messages. An InitializeFileUploadJC with start 0 must come first: it checks disk space,
 * opens the show or package file and replies beginTransfer. Each block message appends its decoded
 * bytes, and the block that reaches the declared size closes the file and then either asks the
 * parent to restore the show or reboots the machine.
 */
package com.welvevia.assist.actor;

import com.welvevia.actor.annotation.SubscribeGlobal;
import com.welvevia.actor.misc.Actor;
import com.welvevia.assist.jsoncommand.InitializeFileUploadJC;
import com.welvevia.assist.jsoncommand.JsonCommand;
import com.welvevia.assist.jsoncommand.UploadDeskPackageBlockJC;
import com.welvevia.assist.jsoncommand.UploadShowBlockJC;
import com.welvevia.assist.klv.command.ShowRestore;
import com.welvevia.assist.misc.Json;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.commons.io.IOUtils;
import org.apache.commons.net.util.Base64;

public class Uploader extends Actor {
  public static final String SHOW_PATH = "/home/MasterControl/DataManagerD/Temp Restore/SummaShowBackupTemp.tar";
  private static final String HOME = System.getProperty("user.home");
  private static final String PACKAGE_PATH = "/home/MasterControl/Assist_Bundles/Incoming/";
  private OutputStream os;

  @SubscribeGlobal
  public void onMessage(InitializeFileUploadJC upload) throws FileNotFoundException {
    String path = upload.asBoolean("isShow") ? SHOW_PATH : packagePath(upload.string("name"));
    // Long arithmetic keeps double the size from overflowing int; e.g. a 1500000000-byte upload
    // needs more than 3000000000 bytes free in the home directory.
    long requiredDiskSpace = 2L * upload.integer("size");
    int start = upload.integer("start");
    // A nonzero start leaves the current stream as it is.
    if (start == 0) {
      if (requiredDiskSpace >= new File(HOME).getUsableSpace()) {
        sender().tell(new Json().add("cmd", "notEnoughDiskSpace"), self());
      } else {
        // Closes any stream left open by an earlier upload before opening the new one.
        IOUtils.closeQuietly(os);
        os = new FileOutputStream(path);
        sender().tell(new Json().add("cmd", "beginTransfer"), self());
      }
    }
  }

  private static String packagePath(String name) throws FileNotFoundException {
    Path base = Paths.get(PACKAGE_PATH).normalize();
    Path target = base.resolve(name).normalize();
    // Names that normalize outside the Incoming folder, such as ../x, or back to the folder
    // itself, such as a/.., are rejected.
    if (!target.startsWith(base) || target.equals(base)) {
      throw new FileNotFoundException(name);
    }
    return target.toString();
  }

  @SubscribeGlobal
  public void onMessage(UploadDeskPackageBlockJC upload) {
    try {
      doFileTransfer(upload, false);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  @SubscribeGlobal
  public void onMessage(UploadShowBlockJC upload) {
    try {
      doFileTransfer(upload, true);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  private void doFileTransfer(JsonCommand upload, boolean isShow) {
    try {
      int size = upload.integer("size");
      int start = upload.integer("start");
      byte[] valueDecoded = Base64.decodeBase64(upload.string("dataUrl"));
      os.write(valueDecoded);
      os.flush();
      // start is this block's offset, so a block at 750 holding 250 bytes completes a size-1000
      // upload; the sum must match the size exactly.
      if (start + valueDecoded.length == size) {
        os.close();
        if (isShow) {
          context().parent().tell(new ShowRestore(new byte[]{}), self());
        } else {
          Runtime.getRuntime().exec(new String[]{"reboot"}).waitFor();
        }
      }
    } catch (Exception e) {
      IOUtils.closeQuietly(os);
      throw new RuntimeException(e);
    }
  }
}
