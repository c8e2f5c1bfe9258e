/*
 * Streams a temporary show backup tar as an attachment named after the show given to setShow. It
 * then deletes the tar and tells the Jetty actor the download finished.
 */
package com.welvevia.assist.jetty;

import com.welvevia.assist.actor.Jetty;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;

public class ExportShowServlet extends HttpServlet {
    private static final String FILE_EXT = ".WelveviaShow";
    Jetty jetty;
    /**
     * Starts null, so setShow must run before a GET for the file name to be meaningful.
     */
    String name;

    public ExportShowServlet(Jetty jetty) {
        this.jetty = jetty;
    }

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        File show = new File("/home/MasterControl/MasterControl/SummaShowBackupTemp.tar");
        resp.setContentType("application/octet-stream");
        resp.setHeader("Content-disposition", "attachment; filename=" + name + FILE_EXT);
        try (FileInputStream in = new FileInputStream(show)) {
            IOUtils.copy(in, resp.getOutputStream());
        }
        show.delete();

        // This is reached only when the copy succeeds. If the file is absent or the copy throws,
        // doGet exits first, and neither the deletion nor this notice happens.
        jetty.showDownloadComplete();
    }

    public void setShow(String name) {
        this.name = name;
    }
}
