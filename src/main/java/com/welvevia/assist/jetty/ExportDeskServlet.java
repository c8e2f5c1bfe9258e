/*
 * Serves a prepared desk bundle as a one-time download: each GET streams a fixed tar file to the
 * client and then deletes it. The download name is built from the rack name, audio pack name and
 * version. Because of that, setRackInfo, setAudioPack and setMcsVersion must all have been called
 * before the first request.
 */
package com.welvevia.assist.jetty;

import com.welvevia.assist.klv.command.RackInfo;
import com.welvevia.assist.klv.feature.f50audiopack.AudioPack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;

public class ExportDeskServlet extends HttpServlet {
    private RackInfo rackInfo;
    private AudioPack audioPack;
    private String mcsVersion;

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        File bundle = new File("/home/MasterControl/MasterControl/Bundle.tar");
        resp.setContentType("application/octet-stream");
        // With rack "R1", pack "P2" and version "3.1", the client saves the file as R1-P2-v3.1
        // followed by the fixed package extension.
        resp.setHeader("Content-disposition", "attachment; filename=" + String.format("%s-%s-v%s.WelveviaDeskPackage",rackInfo.name, audioPack.name, mcsVersion));
        try (FileInputStream in = new FileInputStream(bundle)) {
            IOUtils.copy(in, resp.getOutputStream());
        }
        // Deletion happens only after the stream has closed. A second GET before a new bundle is
        // written fails when opening the file.
        bundle.delete();
    }

    public void setRackInfo(RackInfo rackInfo) {
        this.rackInfo = rackInfo;
    }

    public void setAudioPack(AudioPack audioPack) {
        this.audioPack = audioPack;
    }

    public void setMcsVersion(String mcsVersion) {
        this.mcsVersion = mcsVersion;
    }
}
