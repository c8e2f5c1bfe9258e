/*
 * Turns an access request (section, layer, index, sublayer) into simulated desk control presses
 * that first select a layer and then a fader block. It also forwards several fader and path
 * messages to its parent unchanged. On Summa desks every event is published at once. Otherwise
 * only the layer press is sent now, and the block press waits for the next LayerOled, with the
 * request held in nextIndex, nextLayer and nextSection. At construction it either creates a
 * Surface child (routing mode) or publishes DetectProxy; a DetectProxy sent here is answered by
 * asking its sender to intercept LayerOled.
 */
package com.welvevia.assist.actor;

import com.welvevia.actor.annotation.SubscribeDirected;
import com.welvevia.actor.annotation.SubscribeGlobal;
import com.welvevia.actor.misc.Actor;
import com.welvevia.assist.jsoncommand.AccessJC;
import com.welvevia.assist.jsoncommand.SurfaceJC;
import com.welvevia.assist.jsoncommand.WildJC;
import com.welvevia.assist.klv.command.HardwareConfig;
import com.welvevia.assist.klv.fadersection.f02fadersection.FaderBlock;
import com.welvevia.assist.klv.fadersection.f02fadersection.FaderSectionBlockFeature;
import com.welvevia.assist.klv.fadersection.f02fadersection.Sends;
import com.welvevia.assist.klv.fadersection.f13mon.MonSpill;
import com.welvevia.assist.klv.fadersection.f33layer.LayerFeature;
import com.welvevia.assist.klv.fadersection.f33layer.LayerOled;
import com.welvevia.assist.klv.fadersection.f41joy.JoySpill;
import com.welvevia.assist.klv.feature.f81summalayer.SummaLayerFeature;
import com.welvevia.assist.klv.nested.DeskControlId;
import com.welvevia.assist.klv.nested.Panel;
import com.welvevia.assist.klv.panel.f27template.AreaSection;
import com.welvevia.assist.klv.panelevent.AbsoluteValue;
import com.welvevia.assist.klv.panelevent.ControlPress;
import com.welvevia.assist.klv.pathmemory.f04tracksend.TrackSend;
import com.welvevia.assist.klv.pathmemory.f04tracksend.TrackSplit;
import com.welvevia.assist.message.DetectProxy;
import com.welvevia.assist.message.Intercept;
import com.welvevia.assist.message.Xstatic;

import java.util.EnumSet;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.reflections.Reflections;

public class Accessor extends Actor {
    /**
     * Present only while a request waits for a LayerOled; nextLayer and nextSection belong to that
     * same request and mean something only while this is present.
     */
    Optional<Integer> nextIndex = Optional.empty();
    int nextLayer;
    int nextSection;
    Xstatic xstatic;
    Map<Integer, Panel> faderPanelBySection;

    public Accessor(Reflections reflections, String mcs, Xstatic xstatic, HardwareConfig config) {
        this.xstatic = xstatic;
        // Keeps panels of the five fader-like types keyed by section; Collectors.toMap throws
        // IllegalStateException if two such panels share a section.
        faderPanelBySection = config.sections.stream()
                .flatMap(s -> s.panels.stream())
                .filter(p -> EnumSet.of(Panel.Type.FADER, Panel.Type.ARTEMIS_FADER, Panel.Type.SUMMA_FADER, Panel.Type.SUMMA_MAIN, Panel.Type.DUAL_FADER).contains(p.type))
                .collect(Collectors.toMap(p -> p.section, p -> p));

        if (xstatic.isRouting) {
            createActor(Surface.class, "surface", reflections, mcs, xstatic, config);
        } else {
            publish(new DetectProxy());
        }
    }

    @SubscribeDirected
    public void onMessage(DetectProxy ignore) {
        sender().tell(new Intercept(LayerOled.class), self());
    }

    @SubscribeGlobal
    public void onMessage(AccessJC access) {
        int section = access.integer("section");
        // A section with no fader panel gives null here, and reading panel.type on the next line
        // then throws.
        Panel panel = faderPanelBySection.get(section);
        int layer = access.integer("layer");
        int bOffset = panel.type == Panel.Type.SUMMA_FADER ? 12 : 8;
        // Example: index 3 with sublayer 1 gives 3+12=15 on a SUMMA_FADER and 3+8=11 on any other
        // panel; sublayer 0 keeps 3.
        int index = access.integer("index") + (access.integer("sublayer") == 1 ? bOffset : 0);

        if (xstatic.isSumma) {
            // The layer is sent 1-based (layer 0 becomes 1), followed by a press and a release of
            // the block control in the same section.
            publish(new SurfaceJC("absoluteValue", new AbsoluteValue(section, new DeskControlId(SummaLayerFeature.class, 0, section), layer + 1)));
            publish(new SurfaceJC("controlPress", new ControlPress(section, new DeskControlId(FaderSectionBlockFeature.class, 6, index), true)));
            publish(new SurfaceJC("controlPress", new ControlPress(section, new DeskControlId(FaderSectionBlockFeature.class, 6, index), false)));
        } else {
            // Only the layer button is pressed now. Its release and the block press wait for the
            // next LayerOled.
            // A pending request's layer button is released before the next layer's is pressed.
            if (nextIndex.isPresent()) publish(new WildJC("controlPress", new ControlPress(new DeskControlId(LayerFeature.class, 20, nextLayer + 1), false)));
            // The layer button is also numbered 1-based; the section, layer and index are kept for
            // the LayerOled handler.
            publish(new WildJC("controlPress", new ControlPress(new DeskControlId(LayerFeature.class, 20, layer + 1), true)));
            nextSection = section;
            nextLayer = layer;
            nextIndex = Optional.of(index);
        }
    }

    @SubscribeDirected
    public void onMessage(LayerOled oled) {
        // A LayerOled with nothing pending is ignored. Otherwise the held layer button is
        // released, the block in the remembered section is pressed and released, and the request
        // is cleared so a later LayerOled does nothing.
        if (nextIndex.isPresent()) {
            publish(new WildJC("controlPress", new ControlPress(new DeskControlId(LayerFeature.class, 20, nextLayer + 1), false)));
            publish(new SurfaceJC("controlPress", new ControlPress(nextSection, new DeskControlId(FaderSectionBlockFeature.class, 6, nextIndex.get()), true)));
            publish(new SurfaceJC("controlPress", new ControlPress(nextSection, new DeskControlId(FaderSectionBlockFeature.class, 6, nextIndex.get()), false)));
            nextIndex = Optional.empty();
        }
    }

    @SubscribeDirected
    public void onMessage(FaderBlock faderBlock) {
        // Each of these forwarding handlers passes its message unchanged to the parent, with this
        // actor as sender.
        context().parent().tell(faderBlock, self());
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
    public void onMessage(AreaSection areaSection) {
        context().parent().tell(areaSection, self());
    }

    @SubscribeDirected
    public void onMessage(Sends sends) {
        context().parent().tell(sends, self());
    }
}
