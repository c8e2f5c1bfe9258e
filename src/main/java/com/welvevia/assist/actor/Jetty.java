/*
 * Runs an embedded Jetty server on port 80, started in preStart, and feeds its export servlets
 * from actor messages. Shows fills a map from show uuid to name, and ShowBackup picks a name from
 * that map for the show export. RackInfo, AudioPack and a String version go to the desk export.
 * Requests pass through HtmlHandler, the "web" and "app" resources, the servlets (/ws,
 * /export-desk, /export-show) and finally DefaultHandler, and Shutdown stops the server.
 */
package com.welvevia.assist.actor;

import com.welvevia.actor.annotation.SubscribeDirected;
import com.welvevia.actor.annotation.SubscribeGlobal;
import com.welvevia.actor.misc.Actor;
import com.welvevia.assist.jetty.ActorWebSockServlet;
import com.welvevia.assist.jetty.ExportDeskServlet;
import com.welvevia.assist.jetty.ExportShowServlet;
import com.welvevia.assist.jetty.HtmlHandler;
import com.welvevia.assist.klv.command.RackInfo;
import com.welvevia.assist.klv.command.memory.Shows;
import com.welvevia.assist.klv.feature.f50audiopack.AudioPack;
import com.welvevia.assist.klv.feature.f82showfiles.ShowBackup;
import com.welvevia.assist.message.ShowDownloadComplete;
import com.welvevia.assist.message.Shutdown;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.handler.DefaultHandler;
import org.eclipse.jetty.server.handler.HandlerList;
import org.eclipse.jetty.server.handler.ResourceHandler;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.resource.Resource;

public class Jetty extends Actor {
    Server server;
    /**
     * ExportShowServlet is given this actor so it can call showDownloadComplete, which publishes
     * ShowDownloadComplete.
     */
    ExportShowServlet exportShowServlet = new ExportShowServlet(this);
    ExportDeskServlet exportDeskServlet = new ExportDeskServlet();
    /**
     * Maps a show uuid to its "client-series-name" label; it is filled by Shows and read by
     * ShowBackup.
     */
    Map<String, String> names = new HashMap<>();

    @Override
    public void preStart() {
        try {
            super.preStart();

            // Any failure in setup, including binding port 80 in start(), is rethrown as a
            // RuntimeException, so the actor fails to start.
            server = new Server(80);

            HandlerList handlerList = new HandlerList();
            ResourceHandler webHandler = new ResourceHandler();
            ResourceHandler appHandler = new ResourceHandler();
            ServletContextHandler servletContextHandler = new ServletContextHandler() {
                {
                    addServlet(new ServletHolder(new ActorWebSockServlet(Jetty.this)), "/ws");
                    addServlet(new ServletHolder(exportDeskServlet), "/export-desk");
                    addServlet(new ServletHolder(exportShowServlet), "/export-show");
                }
            };

            // Both "web" and "app" must be on the classpath; if either is missing, getResource
            // returns null and toExternalForm throws.
            webHandler.setBaseResource(Resource.newResource(getClass().getClassLoader().getResource("web").toExternalForm()));
            appHandler.setBaseResource(Resource.newResource(getClass().getClassLoader().getResource("app").toExternalForm()));

            webHandler.setCacheControl("private,no-cache,no-store,pre-check=0,post-check=0,max-age-0,must-revalidate");
            appHandler.setCacheControl("private,no-cache,no-store,pre-check=0,post-check=0,max-age-0,must-revalidate");

            // HandlerList tries each handler in order until one handles the request, so static
            // files are found before the servlets, and DefaultHandler answers anything left.
            handlerList.setHandlers(new Handler[]{new HtmlHandler(), webHandler, appHandler, servletContextHandler, new DefaultHandler()});

            server.setHandler(handlerList);
            server.start();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void showDownloadComplete() {
        publish(new ShowDownloadComplete());
    }

    @SubscribeGlobal
    public void onMessage(Shows shows) throws Exception {
        // A later Shows overwrites the label for a uuid already seen; client A, series B and name
        // C give "A-B-C".
        shows.shows.shows.forEach(s -> names.put(s.uuid, String.format("%s-%s-%s", s.client, s.series, s.name)));
    }
    @SubscribeGlobal
    public void onMessage(ShowBackup showBackup) throws Exception {
        // An id never seen in a Shows message passes null to setShow.
        exportShowServlet.setShow(names.get(showBackup.id));
    }
    @SubscribeDirected
    public void onMessage(RackInfo rackInfo) throws Exception {
        exportDeskServlet.setRackInfo(rackInfo);
    }
    @SubscribeDirected
    public void onMessage(AudioPack audioPack) throws Exception {
        exportDeskServlet.setAudioPack(audioPack);
    }
    @SubscribeDirected
    public void onMessage(String  mcsVersion) throws Exception {
        exportDeskServlet.setMcsVersion(mcsVersion);
    }
    @SubscribeGlobal
    public void onMessage(Shutdown message) throws Exception {
        server.stop();
    }
}
