/*
 * Builds and drives the network clients for a mixing surface's panels, and routes messages between
 * those clients, JSON commands and the parent actor. The constructor walks the hardware config
 * once. It creates an McsClientLocal child for each fader-type panel, a single shared spill client
 * for the first monitor or joystick panel, and a wild client only when no ARTEMIS_FADER exists.
 * The maps it fills are the lookup tables for every handler. Clients then send Identity and
 * PanelInfo, which are answered with identity and panel-map setup, while JSON commands are turned
 * into KLV objects by key and sent to the chosen client, and selected KLV replies are relayed to
 * the parent.
 */
package com.welvevia.assist.actor;

import akka.actor.ActorRef;

import com.welvevia.actor.annotation.SubscribeDirected;
import com.welvevia.actor.annotation.SubscribeGlobal;
import com.welvevia.actor.misc.Actor;
import com.welvevia.assist.jsoncommand.MainJC;
import com.welvevia.assist.jsoncommand.SpillJC;
import com.welvevia.assist.jsoncommand.SurfaceJC;
import com.welvevia.assist.jsoncommand.WildJC;
import com.welvevia.assist.klv.command.HardwareConfig;
import com.welvevia.assist.klv.command.Identity;
import com.welvevia.assist.klv.command.PanelIdentity;
import com.welvevia.assist.klv.command.PanelInfo;
import com.welvevia.assist.klv.command.PanelJoin;
import com.welvevia.assist.klv.command.PanelMapChange;
import com.welvevia.assist.klv.fadersection.f02fadersection.FaderBlock;
import com.welvevia.assist.klv.fadersection.f02fadersection.Sends;
import com.welvevia.assist.klv.fadersection.f13mon.MonSpill;
import com.welvevia.assist.klv.fadersection.f24mode.ModeFeature;
import com.welvevia.assist.klv.fadersection.f33layer.LayerOled;
import com.welvevia.assist.klv.fadersection.f41joy.JoySpill;
import com.welvevia.assist.klv.nested.DeskControlId;
import com.welvevia.assist.klv.nested.IdentityCommon;
import com.welvevia.assist.klv.nested.Panel;
import com.welvevia.assist.klv.panel.f27template.AreaSection;
import com.welvevia.assist.klv.panelevent.ControlPress;
import com.welvevia.assist.klv.pathmemory.f04tracksend.TrackSend;
import com.welvevia.assist.klv.pathmemory.f04tracksend.TrackSplit;
import com.welvevia.assist.message.Xstatic;
import com.welvevia.net.klv.KlvMessage;
import com.google.common.base.CaseFormat;

import java.net.InetSocketAddress;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.IntStream;

import org.reflections.Reflections;

public class Surface extends Actor {
  /**
   * Dotted IPv4 address of the server; every client connects to it on port 49153, and outside
   * Summa mode its first two octets seed the panel addresses.
   */
  String mcs;
  Reflections reflections;
  Xstatic xstatic;
  /**
   * Reverse lookup from a client actor to its configured panel, used to answer Identity and
   * PanelInfo by looking up sender().
   */
  Map<ActorRef,Panel> panelByWire=new HashMap<>();
  /**
   * Holds one client per section: when a section has several fader-type panels, the one iterated
   * last replaces the earlier entries.
   */
  Map<Integer,ActorRef> wireBySection=new HashMap<>();
  /**
   * KLV message classes keyed by simple name in lower camel case, e.g. PanelJoin becomes
   * panelJoin; JSON command keys are looked up here to pick the class to build.
   */
  Map<String, Class<? extends KlvMessage>> klvClasses=new HashMap<>();
  /**
   * Each stays empty until the constructor finds a matching panel; main takes the last SUMMA_MAIN
   * seen, while artemisFader and spill take the first match.
   */
  Optional<ActorRef> spill=Optional.empty(), main=Optional.empty(), artemisFader=Optional.empty(), wild=Optional.empty();
  /**
   * Section of the chosen ARTEMIS_FADER or, failing that, of the wild panel; in wild mode the
   * other panels in this section get extra setup on PanelInfo.
   */
  int wildSection;

  public Surface(Reflections reflections, String mcs, Xstatic xstatic, HardwareConfig config) {
    this.reflections=reflections;
    this.mcs=mcs;
    this.xstatic=xstatic;
    reflections.getSubTypesOf(KlvMessage.class).forEach(
        c->{
          klvClasses.put(CaseFormat.UPPER_CAMEL.to(CaseFormat.LOWER_CAMEL, c.getSimpleName()), c);
        }
    );
    config.sections.forEach(section->{

      // First pass per section: every fader-type panel gets its own client, named from its poe and
      // port.
      section.panels.stream()
          .filter(panel->EnumSet.of(Panel.Type.FADER,
              Panel.Type.ARTEMIS_FADER,
              Panel.Type.SUMMA_FADER,
              Panel.Type.SUMMA_MAIN,
              Panel.Type.DUAL_FADER).contains(panel.type))
          .forEach(panel->{
            // The local side binds to the panel's derived alias address with port 0, so the system
            // picks the local port.
            ActorRef wire=createActor(
                McsClientLocal.class,
                String.format("fader-%s%s", panel.poe, panel.port),
                reflections,
                new InetSocketAddress(mcs, 49153),
                new InetSocketAddress(ip(panel), 0)
            );
            panelByWire.put(wire, panel);
            wireBySection.put(panel.section, wire);
            if (panel.type==Panel.Type.SUMMA_MAIN) {
              main=Optional.of(wire);
            }
            // Only the first ARTEMIS_FADER across all sections is used, and its section becomes
            // wildSection.
            if (panel.type==Panel.Type.ARTEMIS_FADER && !artemisFader.isPresent()) {
              artemisFader=Optional.of(wire);
              wildSection=panel.section;
            }
          });
      section.panels.stream()
          .filter(panel->EnumSet.of(
              Panel.Type.MAIN_MON,
              Panel.Type.MAIN_JOY,
              Panel.Type.ARTEMIS_JOY).contains(panel.type))
          .forEach(panel->{
            // One spill client serves the whole surface: later monitor or joystick panels in any
            // section get no client and no panelByWire entry.
            if (!spill.isPresent()) {
              ActorRef wire=createActor(
                  McsClientLocal.class,
                  String.format("spill-%s%s", panel.poe, panel.port),
                  reflections,
                  new InetSocketAddress(mcs, 49153),
                  new InetSocketAddress(ip(panel), 0)
              );
              panelByWire.put(wire, panel);
              spill=Optional.of(wire);
            }
          });


    });
    // The wild panel is wired only after all sections are scanned and no ARTEMIS_FADER was found,
    // so wild and artemisFader are never both present.
    if (!artemisFader.isPresent()) {
      config.sections.forEach(section->{

        section.panels.stream()
            .filter(panel->panel.type==Panel.Type.WILD)
            .forEach(panel->{
              if (!wild.isPresent()) {
                ActorRef wire=createActor(
                    McsClientLocal.class,
                    String.format("wild-%s%s", panel.poe, panel.port),
                    reflections,
                    new InetSocketAddress(mcs, 49153),
                    new InetSocketAddress(ip(panel), 0)
                );
                panelByWire.put(wire, panel);
                wild=Optional.of(wire);
                wildSection=panel.section;
              }
            });

      });
    }

  }

  // derives the panel's local address and brings it up as an eth0 alias
  private String ip(Panel panel) {
    // With mcs a.b.c.d, poe 2 and port 3 outside Summa mode, the result is a.b.129.17 (2+127 and
    // 8*3-7); in Summa mode the prefix is fixed at 1.63 and the third octet is poe+99.
    String[] octet=mcs.split("\\.");
    String ip=String.format("%s.%s.%s.%s",
        xstatic.isSumma?1:octet[0],
        xstatic.isSumma?63:octet[1],
        panel.poe+(xstatic.isSumma?99:127),
        8*panel.port-7
    );
    // Runs ifconfig and waits for it to exit; a failure to launch or an interrupted wait is only
    // logged, and the address is still returned.
    try {
      Runtime.getRuntime().exec(new String[] {
          "ifconfig",
          String.format("eth0:%s%s", panel.poe, panel.port),
          ip+"/32"
      }).waitFor();
    }
    catch (Exception e) {
      error(e, "initialising client[%s]", ip);
    }
    return ip;
  }

  @SubscribeDirected
  public void onMessage(Identity message) {
    // MAIN_JOY and MAIN_MON panels answer as DANGLY_GEODE and all others, ARTEMIS_JOY included, as
    // PANEL_GEODE; the layout is the Layout constant named like the panel type, so valueOf throws
    // if Layout lacks that name.
    Panel.Type type=panelByWire.get(sender()).type;
    sender().tell(new PanelIdentity(
        EnumSet.of(Panel.Type.MAIN_JOY, Panel.Type.MAIN_MON).contains(type)
            ?IdentityCommon.DeviceType.DANGLY_GEODE:IdentityCommon.DeviceType.PANEL_GEODE,
        0,
        IdentityCommon.Layout.valueOf(type.toString())
    ), self());
  }

  @SubscribeDirected
  public void onMessage(PanelInfo ignore) {
    Panel panel=panelByWire.get(sender());
    // Every panel is told to join before any map change, whichever mode applies.
    sender().tell(new PanelJoin(), self());
    // In wild mode the wild client gets the fader and send areas, and the other panels of
    // wildSection get OLED layers 10 to 15 plus a press-then-release of mode control 16/4.
    if (wild.isPresent()) {
      if (sender().equals(wild.get())) {
        sender().tell(new PanelMapChange(PanelMapChange.Change.ADD).add(
            FaderBlock.class,
            AreaSection.class,
            TrackSplit.class,
            Sends.class
        ).add(
            TrackSend.class,
            IntStream.rangeClosed(0, 3)
        ), self());
      }
      else if (panel.section==wildSection) {
        sender().tell(new PanelMapChange(PanelMapChange.Change.ADD).add(
            LayerOled.class,
            IntStream.rangeClosed(10, 15)
        ), self());
        sender().tell(new ControlPress(new DeskControlId(ModeFeature.class, 16, 4), true), self());
        sender().tell(new ControlPress(new DeskControlId(ModeFeature.class, 16, 4), false), self());
      }

    }
    else if (artemisFader.isPresent()) {
      if (sender().equals(artemisFader.get())) {
        sender().tell(new PanelMapChange(PanelMapChange.Change.ADD).add(
            FaderBlock.class,
            AreaSection.class,
            TrackSplit.class,
            Sends.class
        ).add(
            TrackSend.class,
            IntStream.rangeClosed(0, 3)
        ).add(
            LayerOled.class,
            IntStream.rangeClosed(10, 15)
        ), self());
        sender().tell(new ControlPress(new DeskControlId(ModeFeature.class, 16, 3), true), self());
        sender().tell(new ControlPress(new DeskControlId(ModeFeature.class, 16, 3), false), self());
      }
    }
    else {
      info("can't find either a wild or an artemis fader panel (1)");
    }
    // Checked separately from the mode branches above, so the spill client gets the monitor and
    // joystick spill areas in every mode.
    if (spill.isPresent() && sender().equals(spill.get())) {
      sender().tell(new PanelMapChange(PanelMapChange.Change.ADD).add(
          MonSpill.class,
          JoySpill.class
      ), self());
    }
  }

  @SubscribeGlobal
  public void onMessage(SurfaceJC send) {
    // A section with no fader panel wired, or a key that names no message, is ignored.
    Optional.ofNullable(wireBySection.get(send.data().integer("section"))).ifPresent(wire ->
        Optional.ofNullable(klvClasses.get(send.key())).ifPresent(c -> wire.tell(send.data().toObject(c), self())));
  }

  @SubscribeGlobal
  public void onMessage(WildJC send) {
    // At most one of wild and artemisFader is set, so the command goes to whichever exists.
    if (wild.isPresent()) {
      wild.get().tell(send.data().toObject(klvClasses.get(send.key())), self());
    }
    else if (artemisFader.isPresent()) {
      artemisFader.get().tell(send.data().toObject(klvClasses.get(send.key())), self());
    }
    else {
      info("can't find either a wild or an artemis fader panel (2)");
    }

  }

  @SubscribeGlobal
  public void onMessage(SpillJC spill) {
    try {
      // The parameter shadows the field, hence this.spill; a NumberFormatException thrown while
      // converting the data is logged and the message dropped.
      this.spill.ifPresent(s->s.tell(spill.data().toObject(klvClasses.get(spill.key())), self()));
    }
    catch (NumberFormatException e) {
      info("number format exception parsing spill message[%s] data[%s]", spill.key(), spill.data());
    }
  }

  @SubscribeGlobal
  public void onMessage(MainJC main) {
    // Dropped without a log when no SUMMA_MAIN panel was configured.
    this.main.ifPresent(s->s.tell(main.data().toObject(klvClasses.get(main.key())), self()));
  }

  /**
   * Empty body: a KLV message that reaches this handler is discarded.
   */
  @SubscribeDirected
  public void onMessage(KlvMessage ignore) {}

  /**
   * Each typed handler from here on relays that client reply unchanged to the parent, with this
   * actor as sender.
   */
  @SubscribeDirected
  public void onMessage(AreaSection areaSection) {
    context().parent().tell(areaSection, self());
  }

  @SubscribeDirected
  public void onMessage(MonSpill spill) {
    context().parent().tell(spill, self());
  }

  @SubscribeDirected
  public void onMessage(JoySpill spill) {
    context().parent().tell(spill, self());
  }

  @SubscribeDirected
  public void onMessage(TrackSplit split) {
    context().parent().tell(split, self());
  }

  @SubscribeDirected
  public void onMessage(TrackSend send) {
    context().parent().tell(send, self());
  }

  @SubscribeDirected
  public void onMessage(LayerOled oled) {
    context().parent().tell(oled, self());
  }

  @SubscribeDirected
  public void onMessage(FaderBlock block) {
    context().parent().tell(block, self());
  }

  @SubscribeDirected
  public void onMessage(Sends sends) {
    context().parent().tell(sends, self());
  }


}
