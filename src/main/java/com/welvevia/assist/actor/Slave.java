/*
 * Sits between the MCS connections and browser clients, keeping a cache of the KLV messages it has
 * asked the MCS for and pushing each one to browsers as JSON. When an MCS Identity arrives, it
 * subscribes to a set of message classes by sending PanelMapChange key sets, and later handlers
 * widen that set as AudioPack sizes, port lists and fader setups come in. Every incoming
 * KlvMessage passes through klvMessage, which picks a store by class and forwards to browsers
 * registered under the message key. Browsers register and get a replay of cached state through
 * SnapshotJC, and send commands back through SendJC. The mcs reference is set only by an MCS
 * Identity, so every handler that tells mcs depends on that message coming first.
 */
package com.welvevia.assist.actor;

import akka.actor.ActorRef;

import com.welvevia.actor.annotation.SubscribeDirected;
import com.welvevia.actor.annotation.SubscribeGlobal;
import com.welvevia.actor.misc.Actor;
import com.welvevia.assist.jsoncommand.CrashJC;
import com.welvevia.assist.jsoncommand.DeleteUploadedShowJC;
import com.welvevia.assist.jsoncommand.DeregisterJC;
import com.welvevia.assist.jsoncommand.ForceShowRestoreJC;
import com.welvevia.assist.jsoncommand.SendJC;
import com.welvevia.assist.jsoncommand.SnapshotJC;
import com.welvevia.assist.klv.command.ChannelsNotCreated;
import com.welvevia.assist.klv.command.CreateBundleDone;
import com.welvevia.assist.klv.command.DeletePrompt;
import com.welvevia.assist.klv.command.DmDiskSpace;
import com.welvevia.assist.klv.command.FaderSetupStatus;
import com.welvevia.assist.klv.command.HardwareConfig;
import com.welvevia.assist.klv.command.Identity;
import com.welvevia.assist.klv.command.MemoryMessage;
import com.welvevia.assist.klv.command.MemoryRequest;
import com.welvevia.assist.klv.command.Options;
import com.welvevia.assist.klv.command.PanelIdentity;
import com.welvevia.assist.klv.command.PanelMapChange;
import com.welvevia.assist.klv.command.PanelMapChange.Change;
import com.welvevia.assist.klv.command.RackInfo;
import com.welvevia.assist.klv.command.RequestGeneralOption;
import com.welvevia.assist.klv.command.ShowRestore;
import com.welvevia.assist.klv.command.memory.AllDefaults;
import com.welvevia.assist.klv.command.memory.DuplicateShow;
import com.welvevia.assist.klv.command.memory.MemoriesC160;
import com.welvevia.assist.klv.command.memory.Shows;
import com.welvevia.assist.klv.fadersection.f02fadersection.FaderBlock;
import com.welvevia.assist.klv.fadersection.f02fadersection.Sends;
import com.welvevia.assist.klv.fadersection.f13mon.MonSpill;
import com.welvevia.assist.klv.fadersection.f41joy.JoySpill;
import com.welvevia.assist.klv.fadersection.f57memory.MemoriesF57;
import com.welvevia.assist.klv.fadersection.f57memory.Memory;
import com.welvevia.assist.klv.fadersection.f57memory.Show;
import com.welvevia.assist.klv.fadersection.f70persistentlocal.PersistentLocalFromMcs;
import com.welvevia.assist.klv.feature.f14busconfig.AuxConfig;
import com.welvevia.assist.klv.feature.f14busconfig.GroupConfig;
import com.welvevia.assist.klv.feature.f14busconfig.MainConfig;
import com.welvevia.assist.klv.feature.f14busconfig.TrackConfig;
import com.welvevia.assist.klv.feature.f20talkback.Talkback;
import com.welvevia.assist.klv.feature.f22io.IoOnline;
import com.welvevia.assist.klv.feature.f22io.IoRequired;
import com.welvevia.assist.klv.feature.f25iolist.DeskNames;
import com.welvevia.assist.klv.feature.f25iolist.DeskOutPortsApollo;
import com.welvevia.assist.klv.feature.f25iolist.DeskOutPortsSumma;
import com.welvevia.assist.klv.feature.f25iolist.DeskOuts;
import com.welvevia.assist.klv.feature.f25iolist.DeskOutsSumma;
import com.welvevia.assist.klv.feature.f25iolist.HpInPorts;
import com.welvevia.assist.klv.feature.f25iolist.HpIns;
import com.welvevia.assist.klv.feature.f25iolist.HpOutPorts;
import com.welvevia.assist.klv.feature.f25iolist.HpOuts;
import com.welvevia.assist.klv.feature.f25iolist.InPorts;
import com.welvevia.assist.klv.feature.f25iolist.IoBoxIns;
import com.welvevia.assist.klv.feature.f25iolist.IoBoxOuts;
import com.welvevia.assist.klv.feature.f25iolist.OutPorts;
import com.welvevia.assist.klv.feature.f26pool.DspPool;
import com.welvevia.assist.klv.feature.f36studiosetup.UserSplits;
import com.welvevia.assist.klv.feature.f37bussoutput.BusOmni;
import com.welvevia.assist.klv.feature.f39display.msg.DirectsApollo;
import com.welvevia.assist.klv.feature.f39display.msg.DirectsSumma;
import com.welvevia.assist.klv.feature.f39display.msg.ExternalInputs;
import com.welvevia.assist.klv.feature.f39display.msg.FaderPatches;
import com.welvevia.assist.klv.feature.f39display.msg.InsertReturnApollo;
import com.welvevia.assist.klv.feature.f39display.msg.InsertReturnSumma;
import com.welvevia.assist.klv.feature.f39display.msg.InsertSendApollo;
import com.welvevia.assist.klv.feature.f39display.msg.InsertSendSumma;
import com.welvevia.assist.klv.feature.f39display.msg.MixMinusSumma;
import com.welvevia.assist.klv.feature.f39display.msg.MonitorInsertReturn;
import com.welvevia.assist.klv.feature.f39display.msg.TalkbackIn;
import com.welvevia.assist.klv.feature.f39display.msg.ToneIn;
import com.welvevia.assist.klv.feature.f50audiopack.AudioPack;
import com.welvevia.assist.klv.feature.f59fadersetup.FaderSetupFader;
import com.welvevia.assist.klv.feature.f59fadersetup.FaderSetupGlobal;
import com.welvevia.assist.klv.feature.f59fadersetup.FaderSetupResource;
import com.welvevia.assist.klv.feature.f82showfiles.ShowBackup;
import com.welvevia.assist.klv.feature.f82showfiles.ShowsError;
import com.welvevia.assist.klv.feature.f82showfiles.ShowsSize;
import com.welvevia.assist.klv.nested.AreaSectionSection;
import com.welvevia.assist.klv.nested.Bus;
import com.welvevia.assist.klv.nested.Fader;
import com.welvevia.assist.klv.nested.FaderKey;
import com.welvevia.assist.klv.nested.IdentityCommon;
import com.welvevia.assist.klv.nested.PathId;
import com.welvevia.assist.klv.nested.ShowSingle;
import com.welvevia.assist.klv.panel.f27template.AreaSection;
import com.welvevia.assist.klv.panel.f27template.BlockUpdate;
import com.welvevia.assist.klv.pathmemory.f04tracksend.TrackRoutes;
import com.welvevia.assist.klv.pathmemory.f04tracksend.TrackSend;
import com.welvevia.assist.klv.pathmemory.f04tracksend.TrackSplit;
import com.welvevia.assist.klv.pathmemory.f05input.CommonInput;
import com.welvevia.assist.klv.pathmemory.f07fader.FaderApfl;
import com.welvevia.assist.klv.pathmemory.f07fader.FaderDataF7;
import com.welvevia.assist.klv.pathmemory.f08route.GroupRoutes;
import com.welvevia.assist.klv.pathmemory.f08route.MainRoutes;
import com.welvevia.assist.klv.pathmemory.f12mixminus.MixMinus;
import com.welvevia.assist.klv.pathmemory.f15auxsend.AuxSend;
import com.welvevia.assist.klv.pathmemory.f28tone.Tone;
import com.welvevia.assist.klv.pathmemory.f76autominus.AutoMinus;
import com.welvevia.assist.klv.pathmemory.f90autofader.Autofader;
import com.welvevia.assist.message.DetectProxy;
import com.welvevia.assist.message.Intercept;
import com.welvevia.assist.message.ShowDownloadComplete;
import com.welvevia.assist.message.ShowToRestoreExists;
import com.welvevia.assist.message.Xstatic;
import com.welvevia.assist.misc.Case;
import com.welvevia.assist.misc.Java8Missing;
import com.welvevia.assist.misc.Json;
import com.welvevia.assist.misc.JsonByClassByPathByIndex;
import com.welvevia.assist.misc.ShowBackupXMLParser;
import com.welvevia.assist.misc.VmDetector;
import com.welvevia.net.klv.KlvMessage;
import com.google.common.base.CaseFormat;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.SystemUtils;
import org.fusesource.jansi.Ansi;
import org.reflections.Reflections;
import org.xml.sax.InputSource;

public class Slave extends Actor {
    /**
     * Bit flags combined into the constructor's flags argument; for example flags 0b011 turns on
     * online and debug modes, while routing is on only if bit 0b100 is set or the host is a VM.
     */
    public static final int ONLINE = 0b001;
    public static final int DEBUG = 0b010;
    public static final int ROUTING = 0b100;

    /**
     * Used to find every KlvMessage subtype and passed on to the client and accessor actors this
     * actor creates.
     */
    private Reflections reflections;
    private String mcsAddress;
    /**
     * Receives the version string, AudioPack, RackInfo, Shows and ShowBackup messages as they
     * arrive.
     */
    private ActorRef jetty;
    /**
     * Stays null until an Identity with device type MCS arrives; its sender then becomes the
     * target of every subscription and command.
     */
    private ActorRef mcs;
    /**
     * Set by DetectProxy; once present, each later HardwareConfig is also forwarded to it.
     */
    private Optional<ActorRef> proxy = Optional.empty();

    /**
     * Maps a browser-facing key such as "faderSetupFader" to its class; SnapshotJC and SendJC
     * resolve keys through it, and an unknown key yields null.
     */
    private Map<String, Class<? extends KlvMessage>> klvClasses = new HashMap<>();
    /**
     * One latest message per class; a key with a null value means the class is expected but
     * nothing has arrived yet, and a snapshot then sends nothing.
     */
    private Map<Class<? extends KlvMessage>, KlvMessage> globals = new HashMap<>();
    /**
     * Classes that are forwarded to browsers but never cached, so a late browser misses earlier
     * ones.
     */
    private Set<Class<? extends KlvMessage>> noStore = new HashSet<>();
    /**
     * Per-class caches keyed by the message's public int field "index", read by reflection in
     * klvMessage.
     */
    private Map<Class<? extends KlvMessage>, Map<Integer, KlvMessage>> byIndex = new HashMap<>();
    /**
     * Same as byIndex but keyed by the public int field "section".
     */
    private Map<Class<? extends KlvMessage>, Map<Integer, KlvMessage>> bySection = new HashMap<>();
    /**
     * Stores each message as ready-made JSON under class, path and index; klvMessage checks it
     * last, after the four maps above.
     */
    private JsonByClassByPathByIndex byPathByIndex = new JsonByClassByPathByIndex();
    /**
     * Keyed by the exact key string a browser sent in SnapshotJC, including any ":index" suffix.
     */
    private Map<String, Set<ActorRef>> browsersByKey = new HashMap<>();
    /**
     * Per key and browser, the path prefix that browser asked for; klvMessage uses it only for
     * path-keyed messages.
     */
    private Map<String, Map<ActorRef, String>> filtersByBrowserByKey = new HashMap<>();

    /**
     * Latest fader setup, updated together by the FaderSetupFader handler; access() uses
     * faderByPath to tell a fader path from a bus path.
     */
    private Map<FaderKey, Fader> faderByKey = new HashMap<>();
    private Map<PathId, Fader> faderByPath = new HashMap<>();
    /**
     * Shared runtime flags and version data; browsers get the whole object on an "xstatic"
     * snapshot, and the accessor actor receives it on creation.
     */
    private Xstatic xstatic = new Xstatic(VmDetector.isVm());
    /**
     * Restore request held back because a matching show already exists; ForceShowRestoreJC sends
     * it on and DeleteUploadedShowJC drops it.
     */
    private ShowRestore showRestore;

    /**
     * Buses from FaderSetupResource, keyed by their leg-0 path so access() can look up an accessed
     * path directly.
     */
    private Map<PathId, Bus> busByPath = new HashMap<>();

    /**
     * Classes whose messages are not printed in debug mode; each port-list handler adds its port
     * class here.
     */
    private Set<Class> tooLongToLog = new HashSet<>();

    /**
     * Path whose routing keys are currently subscribed, and the key set last sent for it so it can
     * be removed when the path changes.
     */
    private Optional<PathId> accessedPath = Optional.empty();
    private Optional<PanelMapChange> previousAccessKeys = Optional.empty();
    /**
     * Both must be present before maybeResetSplits acts, whichever of UserSplits and Show arrives
     * first.
     */
    private Optional<UserSplits> resetSplits = Optional.empty();
    private Optional<Show> resetShow = Optional.empty();
    /**
     * Last access source and path, used to skip repeated subscriptions when the same source
     * reports the same path again.
     */
    private String previousSource;
    private PathId previousPath;

    /**
     * Builds the key table, reads version data from the installation, sets the mode flags and
     * starts the two MCS client actors; no KLV traffic is handled until one of them delivers an
     * Identity.
     */
    public Slave(Reflections reflections, String mcsAddress, ActorRef jetty, int flags) {
        this.reflections = reflections;
        this.mcsAddress = mcsAddress;
        this.jetty = jetty;

        // register every KLV message class under its lower-camel-case simple name
        reflections.getSubTypesOf(KlvMessage.class).forEach(c ->
        {
            // For example the class FaderSetupFader is stored under "faderSetupFader".
            klvClasses.put(CaseFormat.UPPER_CAMEL.to(CaseFormat.LOWER_CAMEL, c.getSimpleName()), c);
        });

        try {
            // Only the major and minor parts of the version are kept: for example
            // <Version>4.2.17</Version> gives "4.2", which is stored and also sent to jetty.
            Case.select(new String(Files.readAllBytes(Paths.get("/home/MasterControl/MasterControl/Application.xml"))))
                    .when(Pattern.compile("<Version>([0-9]+\\.[0-9]+)\\.[0-9]+</Version>"), m -> {
                        xstatic.mcsVersion = m.group(1);
                        jetty.tell(m.group(1), self());
                    });
        } catch (IOException e) {
            // A missing or unreadable file is only logged, leaving mcsVersion unset.
            error(e, "parsing Application.xml");
        }

        // On a VM the creation date is read from the second line of the package file and
        // reformatted to "dd MMM yyyy"; any read or parse failure is only logged.
        if (xstatic.isVm) {
            try {
                xstatic.created = new SimpleDateFormat("dd MMM yyyy")
                        .format(new SimpleDateFormat("EEE MMM dd kk:mm:ss zzz yyyy")
                                .parse(Files.readAllLines(Paths.get("/home/MasterControl/MasterControl/WelveviaDeskPackage")).get(1)));
            } catch (Exception e) {
                error(e, "parsing WelveviaDeskPackage");
            }
        } else {
            xstatic.created = "N/A";
        }

        info("system %s a VM", xstatic.isVm ? "IS" : "is NOT");

        xstatic.isOnline = (flags & ONLINE) > 0;
        xstatic.isDebug = (flags & DEBUG) > 0;
        // Being a VM forces routing mode even without the ROUTING bit.
        xstatic.isRouting = ((flags & ROUTING) > 0) || xstatic.isVm;

        // Both modes open one client to the MCS port 49153 and one to port 49155. Only the
        // non-routing mode publishes DetectProxy (on the MCS identity, once every proxy has
        // started), so only then can a proxy be recorded.
        if (xstatic.isRouting) {
            createActor(McsClientLocal.class, "mcs-client", reflections,
                    new InetSocketAddress(mcsAddress, 49153), new InetSocketAddress(mcsAddress, 0));
            createActor(McsClientLocal.class, "dmd-client", reflections,
                    new InetSocketAddress(mcsAddress, 49155), new InetSocketAddress(mcsAddress, 0));
        } else {
            createActor(McsClient.class, "mcs-client", reflections,
                    new InetSocketAddress(mcsAddress, 49153));
            createActor(McsClient.class, "dmd-client", reflections,
                    new InetSocketAddress(mcsAddress, 49155));
        }
    }

    @SubscribeDirected
    public void onMessage(Identity identity) {
        // Any Identity is answered with the assist panel identity; only an MCS identity triggers
        // the subscription setup below.
        sender().tell(new PanelIdentity(IdentityCommon.DeviceType.ASSIST, 0, IdentityCommon.Layout.ASSIST), self());
        if (identity.common.deviceType == IdentityCommon.DeviceType.MCS) {
            if (!xstatic.isRouting) publish(new DetectProxy());
            // The initial key set is built with ADD_RESEND and filled by the add helpers below,
            // each of which also creates the matching cache entry.
            PanelMapChange keys = new PanelMapChange(Change.ADD_RESEND);
            outputReadyMsg();
            addGlobal(keys, AudioPack.class);
            addGlobal(keys, Show.class);
            // Without VM or online mode only AudioPack, Show and ShowsError are subscribed here.
            if (isAccessShowAllowed()) {
                keys.add(FaderSetupFader.class);
                addGlobal(keys, IoBoxIns.class);
                addGlobal(keys, IoBoxOuts.class);
                addGlobal(keys, HpIns.class);
                addGlobal(keys, HpOuts.class);
                addGlobal(keys, DeskNames.class);
                addGlobal(keys, FaderPatches.class);
                addGlobal(keys, FaderSetupGlobal.class);
                addGlobal(keys, Talkback.class);
                addGlobal(keys, TalkbackIn.class);
                addGlobal(keys, ToneIn.class);
                addGlobal(keys, DspPool.class);
                addGlobal(keys, Memory.class);
                addGlobal(keys, MemoriesF57.class);
                addGlobal(keys, ExternalInputs.class);
                addGlobal(keys, MonitorInsertReturn.class);
                addGlobal(keys, IoRequired.class);
                addGlobal(keys, IoOnline.class);
                addGlobal(keys, UserSplits.class);
                addGlobal(keys, BusOmni.class);
                // Only indices 22 and 24 of this class are subscribed and cached.
                addByIndex(keys, PersistentLocalFromMcs.class, IntStream.of(22, 24));
            }
            addNoStore(keys, ShowsError.class);
            // These classes get null placeholders so klvMessage caches and forwards them when they
            // arrive, although they are not added to the key set.
            globals.put(HardwareConfig.class, null);
            globals.put(DmDiskSpace.class, null);
            globals.put(Shows.class, null);
            globals.put(AllDefaults.class, null);
            globals.put(MemoriesC160.class, null);
            globals.put(RackInfo.class, null);
            globals.put(ShowsSize.class, null);
            globals.put(AreaSection.class, null);
            // Section-keyed stores for classes that arrive through the global subscription rather
            // than through this key set.
            bySection.put(FaderBlock.class, new HashMap<>());
            bySection.put(Sends.class, new HashMap<>());
            bySection.put(MonSpill.class, new HashMap<>());
            bySection.put(JoySpill.class, new HashMap<>());
            // Forward-only classes registered without subscription keys.
            noStore.add(DeletePrompt.class);
            noStore.add(CreateBundleDone.class);
            noStore.add(MemoryMessage.class);
            noStore.add(FaderSetupStatus.class);
            noStore.add(ChannelsNotCreated.class);
            // The MCS reference must be set before any tell below and before later handlers run.
            mcs = sender();
            // The subscription goes out first, followed by requests for the surface layout option,
            // all shows and all defaults.
            mcs.tell(keys, self());
            mcs.tell(new RequestGeneralOption(RequestGeneralOption.GeneralOption.SURFACE_LAYOUT), self());
            mcs.tell(new MemoryRequest(MemoryRequest.RequestType.ALL_SHOWS), self());
            mcs.tell(new MemoryRequest(MemoryRequest.RequestType.ALL_DEFAULTS), self());
            createActor(Uploader.class);
        }
    }

    /**
     * Show and routing data is subscribed only on a VM or in online mode.
     */
    private boolean isAccessShowAllowed() {
        return xstatic.isVm || xstatic.isOnline;
    }

    /**
     * Runs the ready script on Linux only, without waiting for it; a failure to start it is only
     * logged.
     */
    private void outputReadyMsg() {
        if (SystemUtils.IS_OS_LINUX) {
            try {
                Runtime.getRuntime().exec(new String[]{"bash", "-c", "/home/MasterControl/WelveviaAssist/assistReadyMsg.sh"});
            } catch (IOException e) {
                error(e, "executing assistReadyMsg.sh");
            }
        }
    }

    /**
     * Adds the class to the key set and registers a null placeholder, keeping any value already
     * cached.
     */
    private void addGlobal(PanelMapChange panelMapChange, Class<? extends KlvMessage> clas) {
        panelMapChange.add(clas);
        if (!globals.containsKey(clas)) globals.put(clas, null);
    }

    /**
     * Adds one key per index; the index map is created only once, so messages cached earlier
     * survive a later subscription.
     */
    private void addByIndex(PanelMapChange panelMapChange, Class<? extends KlvMessage> clas, IntStream indices) {
        indices.forEach(ix -> panelMapChange.add(clas, ix));
        if (!byIndex.containsKey(clas)) byIndex.put(clas, new HashMap<>());
    }

    /**
     * Adds one key per path at the class's default index and makes sure the path store has an
     * entry for the class.
     */
    private void addByPath(PanelMapChange panelMapChange, Class<? extends KlvMessage> clas, Stream<PathId> paths) {
        paths.forEach(path -> panelMapChange.add(clas, path));
        byPathByIndex.putIfNew(clas);
    }

    /**
     * Same as above, but with an explicit index, used for the one-key-per-aux AuxSend
     * subscriptions.
     */
    private void addByPath(PanelMapChange panelMapChange, Class<? extends KlvMessage> clas, Stream<PathId> paths, int index) {
        paths.forEach(path -> panelMapChange.add(clas, index, path));
        byPathByIndex.putIfNew(clas);
    }

    /**
     * Subscribes the class but marks it forward-only, so klvMessage never caches it.
     */
    private void addNoStore(PanelMapChange panelMapChange, Class<? extends KlvMessage> clas) {
        panelMapChange.add(clas);
        noStore.add(clas);
    }

    @SubscribeDirected
    public void onMessage(AudioPack audioPack) {
        // Any pack name containing "summa" in any case switches the Summa-specific branches
        // throughout this class.
        xstatic.isSumma = audioPack.name.toLowerCase().contains("summa");
        globals.put(AudioPack.class, audioPack);
        tellBrowser(audioPack);
        jetty.tell(audioPack, self());

        // Bus counts from the pack size the per-bus subscriptions; this relies on mcs already
        // being set by the MCS Identity.
        if (isAccessShowAllowed()) {
            PanelMapChange keys = new PanelMapChange(Change.ADD);
            addGlobal(keys, FaderSetupResource.class);
            // Indices run from 0 to count minus 1, so a pack with 24 auxes subscribes AuxConfig
            // indices 0 to 23.
            addByIndex(keys, AuxConfig.class, IntStream.range(0, audioPack.auxes));
            addByIndex(keys, TrackConfig.class, IntStream.range(0, audioPack.tracks));
            addByIndex(keys, MainConfig.class, IntStream.range(0, audioPack.mains));
            addByIndex(keys, GroupConfig.class, IntStream.range(0, audioPack.groups));
            // Fader data and APFL keys are set per bus at leg 0 for all four bus types, while Tone
            // covers aux, track and main buses, and CommonInput covers only groups.
            addByPath(keys, FaderDataF7.class, IntStream.range(0, audioPack.auxes).mapToObj(aux -> new PathId(PathId.PathType.AUX, aux, 0)));
            addByPath(keys, FaderDataF7.class, IntStream.range(0, audioPack.tracks).mapToObj(track -> new PathId(PathId.PathType.TK, track, 0)));
            addByPath(keys, FaderDataF7.class, IntStream.range(0, audioPack.mains).mapToObj(main -> new PathId(PathId.PathType.MN, main, 0)));
            addByPath(keys, FaderDataF7.class, IntStream.range(0, audioPack.groups).mapToObj(group -> new PathId(PathId.PathType.GP, group, 0)));
            addByPath(keys, FaderApfl.class, IntStream.range(0, audioPack.auxes).mapToObj(aux -> new PathId(PathId.PathType.AUX, aux, 0)));
            addByPath(keys, FaderApfl.class, IntStream.range(0, audioPack.tracks).mapToObj(track -> new PathId(PathId.PathType.TK, track, 0)));
            addByPath(keys, FaderApfl.class, IntStream.range(0, audioPack.mains).mapToObj(main -> new PathId(PathId.PathType.MN, main, 0)));
            addByPath(keys, FaderApfl.class, IntStream.range(0, audioPack.groups).mapToObj(group -> new PathId(PathId.PathType.GP, group, 0)));
            addByPath(keys, Tone.class, IntStream.range(0, audioPack.auxes).mapToObj(aux -> new PathId(PathId.PathType.AUX, aux, 0)));
            addByPath(keys, Tone.class, IntStream.range(0, audioPack.tracks).mapToObj(track -> new PathId(PathId.PathType.TK, track, 0)));
            addByPath(keys, Tone.class, IntStream.range(0, audioPack.mains).mapToObj(main -> new PathId(PathId.PathType.MN, main, 0)));
            addByPath(keys, CommonInput.class, IntStream.range(0, audioPack.groups).mapToObj(group -> new PathId(PathId.PathType.GP, group, 0)));

            // The Summa branch subscribes Summa display lists plus only indices 1 and 3 of
            // InsertSendApollo and 2 and 4 of InsertReturnApollo.
            if (xstatic.isSumma) {
                keys.add(DeskOutsSumma.class);
                addGlobal(keys, DirectsSumma.class);
                addGlobal(keys, InsertSendSumma.class);
                addGlobal(keys, InsertReturnSumma.class);
                addGlobal(keys, MixMinusSumma.class);
                addGlobal(keys, DirectsSumma.class);
                addByIndex(keys, InsertSendApollo.class, IntStream.of(1, 3));
                addByIndex(keys, InsertReturnApollo.class, IntStream.of(2, 4));
            } else {
                keys.add(DeskOuts.class);
                addGlobal(keys, DirectsApollo.class);
            }

            mcs.tell(keys, self());
        }
    }

    @SubscribeDirected
    public void onMessage(DeskOuts deskOuts) {
        PanelMapChange keys = new PanelMapChange(Change.ADD);
        // Each remaining IO list id becomes an index of the port class; the lists named "Direct
        // Outputs" and "Insert Sends" are left out.
        addByIndex(keys, DeskOutPortsApollo.class,
                deskOuts.ioLists.stream()
                        .filter(io -> !io.name.equals("Direct Outputs"))
                        .filter(io -> !io.name.equals("Insert Sends"))
                        .mapToInt(io -> io.id)
        );
        mcs.tell(keys, self());
        tooLongToLog.add(DeskOutPortsApollo.class);
    }

    @SubscribeDirected
    public void onMessage(DeskOutsSumma deskOuts) {
        PanelMapChange keys = new PanelMapChange(Change.ADD);
        // Same as the DeskOuts handler, except the excluded list is named "Fader Insert Sends".
        addByIndex(keys, DeskOutPortsSumma.class,
                deskOuts.ioLists.stream()
                        .filter(io -> !io.name.equals("Direct Outputs"))
                        .filter(io -> !io.name.equals("Fader Insert Sends"))
                        .mapToInt(io -> io.id)
        );
        mcs.tell(keys, self());
        tooLongToLog.add(DeskOutPortsSumma.class);
    }

    @SubscribeDirected
    public void onMessage(IoBoxIns ins) {
        PanelMapChange keys = new PanelMapChange(Change.ADD);
        // The list itself is cached and forwarded first, then one InPorts key is added per list
        // id.
        klvMessage(ins);
        addByIndex(keys, InPorts.class,
                ins.ins.stream()
                        .mapToInt(io -> io.id)
        );
        mcs.tell(keys, self());
        tooLongToLog.add(InPorts.class);
    }

    @SubscribeDirected
    public void onMessage(IoBoxOuts outs) {
        PanelMapChange keys = new PanelMapChange(Change.ADD);
        klvMessage(outs);
        addByIndex(keys, OutPorts.class,
                outs.outs.stream()
                        .mapToInt(io -> io.id)
        );
        mcs.tell(keys, self());
        tooLongToLog.add(OutPorts.class);
    }

    @SubscribeDirected
    public void onMessage(HpIns ins) {
        PanelMapChange keys = new PanelMapChange(Change.ADD);
        klvMessage(ins);
        // Lists named "Default List" get no port key.
        addByIndex(keys, HpInPorts.class,
                ins.ins.stream()
                .filter(io -> !io.name.equals("Default List"))
                .mapToInt(io -> io.id)
        );
        mcs.tell(keys, self());
        tooLongToLog.add(HpInPorts.class);

    }

    @SubscribeDirected
    public void onMessage(HpOuts outs) {
        PanelMapChange keys = new PanelMapChange(Change.ADD);
        klvMessage(outs);
        addByIndex(keys, HpOutPorts.class,
                outs.outs.stream()
                .filter(io -> !io.name.equals("Default List"))
                .mapToInt(io -> io.id)
        );
        mcs.tell(keys, self());
        tooLongToLog.add(HpOutPorts.class);
    }

    @SubscribeDirected
    public void onMessage(HardwareConfig config) {
        if (xstatic.isDebug) info(Ansi.Color.GREEN, "%s", config);
        // Each HardwareConfig starts an accessor actor with the current flags and this config.
        createActor(Accessor.class, "accessor", reflections, mcsAddress, xstatic, config);
        proxy.ifPresent(s -> s.tell(config, self()));
        klvMessage(config);
    }

    @SubscribeDirected
    public void onMessage(DuplicateShow duplicateShow) {
        // A duplicated show refreshes the whole show list instead of patching it.
        mcs.tell(new MemoryRequest(MemoryRequest.RequestType.ALL_SHOWS), self());
    }

    @SubscribeDirected
    public void onMessage(ShowBackup showBackup) {
        jetty.tell(showBackup, self());
        // jetty gets the backup itself; browsers registered for "showBackupAck" receive only an
        // acknowledgement.
        forEachBrowser("showBackupAck", browser -> {
            browser.tell(new Json().add("cmd", "showBackupAck"), self());
        });
    }

    @SubscribeDirected
    public void onMessage(RackInfo rackInfo) {
        jetty.tell(rackInfo, self());
        klvMessage(rackInfo);
    }

    @SubscribeDirected
    public void onMessage(ShowsError showsError) {
        // Only non-empty error texts are forwarded.
        if (!"".equals(showsError.error)) tellBrowser(showsError);
    }

    @SubscribeDirected
    public void onMessage(UserSplits splits) {
        // The splits are recorded before klvMessage caches them, so maybeResetSplits sees the
        // newest pair.
        resetSplits = Optional.of(splits);
        maybeResetSplits();
        klvMessage(splits);
    }

    @SubscribeDirected
    public void onMessage(Show show) {
        resetShow = Optional.of(show);
        maybeResetSplits();
        klvMessage(show);
    }

    // once both the splits and the current show are known, ask the MCS to reset the show's options
    private void maybeResetSplits() {
        if (xstatic.isRouting) {
            if (resetSplits.isPresent() && resetShow.isPresent()) {
                // Acts only when the second user split's id is not 3; a splits list with fewer
                // than two entries would throw here.
                if (resetSplits.get().users.get(1).id != 3) {
                    info("Removing user splits");
                    // The options name joins client, series and name with underscores, so client
                    // "A", series "B", show "C" gives "A_B_C".
                    mcs.tell(new Options(String.format("%s_%s_%s", resetShow.get().show.client, resetShow.get().show.series, resetShow.get().show.name)), self());
                }
            }
        }
    }

    @SubscribeDirected
    public void onMessage(Shows shows) {
        jetty.tell(shows, self());
        klvMessage(shows);
    }

    @SubscribeGlobal
    public void onMessage(ShowDownloadComplete sdc) {
        // No payload is forwarded, only the command name.
        forEachBrowser("showDownloadComplete", browser ->
                browser.tell(new Json().add("cmd", "showDownloadComplete"), self()));
    }

    @SubscribeDirected
    public void onMessage(FaderSetupFader faderSetupFader) {
        PanelMapChange keys = new PanelMapChange(Change.ADD);
        // Only changed faders go into this update, but the snapshot flag is copied so a snapshot
        // is still sent with an empty list.
        FaderSetupFader update = new FaderSetupFader(faderSetupFader.isSnapshot, new ArrayList<>());
        faderSetupFader.faders.forEach(fader -> {
            Fader previous = faderByKey.get(fader.fader);
            // A fader equal to the cached one is skipped; a new fader has no previous entry and
            // always counts as changed.
            if (!fader.equals(previous)) {
                // Channel faders that are new or whose path object changed get their data, APFL
                // and autofader subscriptions on the new path.
                if (fader.path.isChannel() && (previous == null || fader.path != previous.path)) {
                    addByPath(keys, FaderDataF7.class, Stream.of(fader.path));
                    addByPath(keys, FaderApfl.class, Stream.of(fader.path));
                    addByPath(keys, Autofader.class, Stream.of(fader.path));
                }
                faderByKey.put(fader.fader, fader);
                // The old path entry is not removed, so faderByPath can still hold a fader under a
                // path it no longer uses.
                faderByPath.put(fader.path, fader);
                update.faders.add(fader);
            }
        });
        if (!update.faders.isEmpty() || update.isSnapshot) tellBrowser(update);
        // access is called before the keys go out, and it only acts if the previous access source
        // was something else.
        if (!keys.areas.isEmpty()) {
            access("faderSetupFader");
            mcs.tell(keys, self());
        }
    }

    @SubscribeDirected
    public void onMessage(FaderSetupResource resource) {
        // On Summa, buses with an index at or above the limit for their type are dropped: mains
        // from 4, groups from 8, auxes from 16, tracks from 32, so AUX index 20 is discarded.
        if (xstatic.isSumma) {
            resource.buses = resource.buses.stream()
                    .filter(bus -> bus.pathType != PathId.PathType.MN || bus.index < 4)
                    .filter(bus -> bus.pathType != PathId.PathType.GP || bus.index < 8)
                    .filter(bus -> bus.pathType != PathId.PathType.AUX || bus.index < 16)
                    .filter(bus -> bus.pathType != PathId.PathType.TK || bus.index < 32)
                    .collect(Collectors.toList());
        }
        // Buses are stored at leg 0 only; buses from an earlier message stay in the map.
        resource.buses.forEach(bus -> busByPath.put(new PathId(bus.pathType, bus.index, 0), bus));
        // A resource message counts as an access, so the routing keys for the current path are
        // rebuilt with the new buses.
        access("faderSetupResource");
        klvMessage(resource);
    }

    @SubscribeGlobal
    public void onMessage(AreaSection areaSection) {
        // Sections in strip or dual modes, and sections with an empty path, are skipped; of those
        // left across all areas the last one picks the accessed path.
        areaSection.areas.stream()
                .flatMap(a -> a.sections.stream()
                        .filter(s -> !EnumSet.of(
                                AreaSectionSection.PathSelectionMode.STRIP,
                                AreaSectionSection.PathSelectionMode.DUAL_A,
                                AreaSectionSection.PathSelectionMode.DUAL_B
                        ).contains(s.psm) && !s.path.toString().isEmpty()))
                .reduce((x, last) -> last)
                .ifPresent(s -> access("areaSection", s.path));
                // The message is cached and forwarded even if no section qualifies.
                klvMessage(areaSection);
    }

    @SubscribeGlobal
    public void onMessage(MonSpill spill) {
        // The accessed path is taken from the sublayer the spill points at.
        access("monSpill", spill.display.sublayers.get(spill.sublayer).path);
        klvMessage(spill);
    }

    @SubscribeGlobal
    public void onMessage(JoySpill spill) {
        access("joySpill", spill.display.sublayers.get(spill.sublayer).path);
        klvMessage(spill);
    }

    /**
     * Repeats from the same source with the same path are ignored; a new source or a new path both
     * trigger a fresh subscription.
     */
    private void access(String source, PathId path) {
        if (!source.equals(previousSource) || !path.equals(previousPath)) {
            previousSource = source;
            previousPath = path;
            access(path);
        }
    }

    /**
     * Used where there is no path; it rebuilds the subscription for the path already accessed, and
     * only when the source changes.
     */
    private void access(String source) {
        if (!source.equals(previousSource)) {
            previousSource = source;
            access();
        }
    }

    /**
     * Only the component(0) form of the leg is kept as the accessed path.
     */
    private void access(PathId leg) {
        accessedPath = Optional.of(leg.component(0));
        access();
    }

    // drop the keys of the previously accessed path and subscribe to those of the current one
    private void access() {
        // Nothing happens until some path has been accessed.
        if (accessedPath.isPresent()) {
            PanelMapChange keys = new PanelMapChange(Change.ADD);
            // The previous key set is removed in full before the new one is built, even if the two
            // overlap.
            previousAccessKeys.ifPresent(k -> mcs.tell(k.change(Change.REMOVE), self()));
            // Fader paths are checked first; a path that is neither a known fader nor a known bus
            // gets no keys.
            if (faderByPath.containsKey(accessedPath.get())) {
                Fader fader = faderByPath.get(accessedPath.get());
                addByPath(keys, TrackSplit.class, Stream.of(accessedPath.get()));
                addByPath(keys, TrackSend.class, Stream.of(accessedPath.get()));
                addByPath(keys, MainRoutes.class, withLegs(fader));
                addByPath(keys, GroupRoutes.class, withLegs(fader));
                addByPath(keys, TrackRoutes.class, withLegs(fader));
                addByPath(keys, xstatic.isSumma ? AutoMinus.class : MixMinus.class, withLegs(fader));
                // One AuxSend key set is added per known aux bus, using the aux index as the
                // message index.
                busByPath.values().stream()
                        .filter(b -> b.pathType == PathId.PathType.AUX)
                        .forEach(b -> addByPath(keys, AuxSend.class, withLegs(fader), b.index));
            } else if (busByPath.containsKey(accessedPath.get())) {
                Bus bus = busByPath.get(accessedPath.get());
                if (bus.pathType == PathId.PathType.GP) {
                    addByPath(keys, TrackSplit.class, Stream.of(accessedPath.get()));
                    addByPath(keys, TrackSend.class, Stream.of(accessedPath.get()));
                    addByPath(keys, MainRoutes.class, withLegs(bus));
                    addByPath(keys, GroupRoutes.class, withLegs(bus));
                    addByPath(keys, TrackRoutes.class, withLegs(bus));
                    addByPath(keys, xstatic.isSumma ? AutoMinus.class : MixMinus.class, withLegs(bus));
                    busByPath.values().stream()
                            .filter(b -> b.pathType == PathId.PathType.AUX)
                            .forEach(b -> addByPath(keys, AuxSend.class, withLegs(bus), b.index));
                } else if (bus.pathType == PathId.PathType.MN) {
                    addByPath(keys, MainRoutes.class, withLegs(bus));
                }
            }
            if (!keys.areas.isEmpty()) mcs.tell(keys, self());
            // The key set is recorded even when empty, so the next call removes exactly what was
            // sent.
            previousAccessKeys = Optional.of(keys);
        }
    }

    /**
     * Expands the fader's path number into the legs of its format.
     */
    private Stream<PathId> withLegs(Fader fader) {
        return withLegs(fader.format, fader.pathType, fader.path.number());
    }

    private Stream<PathId> withLegs(Bus bus) {
        return withLegs(bus.format, bus.pathType, bus.index);
    }

    // the path itself plus the extra legs of stereo and surround formats
    private Stream<PathId> withLegs(Fader.Format format, PathId.PathType pathType, int pathNumber) {
        // A set is used so duplicate paths collapse; for track 3 in ST format the result is legs
        // 0, 1 and 2, in SU format legs 0, 1, 4, 5 and 6, and any other format gives leg 0 only.
        Set<PathId> paths = new HashSet<>();
        paths.add(new PathId(pathType, pathNumber, 0));
        if (format == Fader.Format.ST) {
            paths.add(new PathId(pathType, pathNumber, 1));
            paths.add(new PathId(pathType, pathNumber, 2));
        }
        else if (format == Fader.Format.SU) {
            paths.add(new PathId(pathType, pathNumber, 1));
            paths.add(new PathId(pathType, pathNumber, 4));
            paths.add(new PathId(pathType, pathNumber, 5));
            paths.add(new PathId(pathType, pathNumber, 6));
        }
        return paths.stream();
    }

    @SubscribeDirected
    public void onMessage(BlockUpdate ignore) {}

    @SubscribeDirected
    public void onMessage(DmDiskSpace diskSpace) {
        // The first value always differs from the null placeholder; after that an unchanged disk
        // space is neither stored nor forwarded.
        if (!diskSpace.equals(globals.get(DmDiskSpace.class))) {
            globals.put(DmDiskSpace.class, diskSpace);
            tellBrowser(diskSpace);
        }
    }

    @SubscribeDirected
    public void onMessage(Memory memory) {
        // Until the memory list arrives, a single Memory is cached and forwarded but not merged
        // into any list.
        MemoriesF57 memories = (MemoriesF57) globals.get(MemoriesF57.class);
        if (memories != null) {
            // Any entry with the same uuid is removed and the new memory is appended at the end,
            // so an edited memory moves to the end of the list.
            memories.memories = memories.memories.stream().filter(m -> !m.uuid.equals(memory.memory.uuid)).collect(Collectors.toList());
            memories.memories.add(memory.memory);
            globals.put(MemoriesF57.class, memories);
        }
        klvMessage(memory);
    }

    @SubscribeDirected
    public void klvMessage(KlvMessage klvMessage) {
        try {
            Class<? extends KlvMessage> key = klvMessage.getClass();
            if (xstatic.isDebug && !tooLongToLog.contains(klvMessage.getClass())) info(Ansi.Color.GREEN, "%s", klvMessage);
            // The stores are checked in a fixed order, so a class registered in two of them is
            // handled only by the first one.
            if (globals.containsKey(key)) {
                globals.put(key, klvMessage);
                tellBrowser(klvMessage);
            } else if (noStore.contains(key)) {
                tellBrowser(klvMessage);
            } else if (byIndex.containsKey(key)) {
                // The index is read by reflection from a public field named "index"; a class
                // without it fails and is rethrown below.
                byIndex.get(key).put((int)klvMessage.getClass().getField("index").get(klvMessage), klvMessage);
                tellBrowser(klvMessage);
            } else if (bySection.containsKey(key)) {
                bySection.get(key).put((int)klvMessage.getClass().getField("section").get(klvMessage), klvMessage);
                tellBrowser(klvMessage);
            } else if (byPathByIndex.contains(key)) {
                Json json = mkJson(klvMessage);
                PathId pathId = (PathId) (klvMessage.getClass().getField("path").get(klvMessage));
                int index = (int) klvMessage.getClass().getField("index").get(klvMessage);
                // For AuxSend and TrackRoutes a message whose JSON equals the cached one is
                // dropped; every other class is stored and forwarded each time.
                if ((key != AuxSend.class && key != TrackRoutes.class) || !json.equals(byPathByIndex.get(key, pathId, index))) {
                    byPathByIndex.put(key, pathId, index, json);
                    // Path-keyed messages go only to browsers whose registered filter prefixes the
                    // path string.
                    forBrowsers(klvMessage.key(), browsers -> {
                        browsers.stream().filter(browser -> filter(pathId, klvMessage.key(), browser)).forEach(browser -> browser.tell(json, self()));
                    });
                }
            }
        } catch (Exception e) {
            // Any reflection or cast failure is rethrown unchecked, which propagates out of the
            // handler.
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns false when the key or browser has no registered filter, using the caught
     * NullPointerException for that case.
     */
    private boolean filter(PathId pathId, String key, ActorRef browser) {
        try {
            return pathId.toString().startsWith(filtersByBrowserByKey.get(key).get(browser));
        } catch (NullPointerException ignore) {
            return false;
        }
    }

    @SubscribeGlobal
    public void onMessage(CrashJC crash) {
        throw new RuntimeException("crash requested by browser");
    }

    @SubscribeGlobal
    public void onMessage(SnapshotJC snapshot) {
        // A key such as "auxConfig:3" resolves to the class under "auxConfig" with index 3; a key
        // without a colon uses index 0.
        String[] token = snapshot.key().split(":");
        boolean hasIndex = token.length > 1;
        Class<? extends KlvMessage> key = klvClasses.get(hasIndex ? token[0] : snapshot.key());
        int index = hasIndex ? Integer.parseInt(token[1]) : 0;
        // Makes sure both registration maps have an entry for the full key before the sender is
        // added.
        Optional.ofNullable(browsersByKey.get(snapshot.key())).orElseGet(() -> browsersByKey.put(snapshot.key(), new HashSet<>()));
        Optional.ofNullable(filtersByBrowserByKey.get(snapshot.key())).orElseGet(() -> filtersByBrowserByKey.put(snapshot.key(), new HashMap<>()));
        browsersByKey.get(snapshot.key()).add(sender());
        // A browser without a filter is stored with an empty string, and a new snapshot replaces
        // its earlier filter.
        filtersByBrowserByKey.get(snapshot.key()).put(sender(), Optional.ofNullable(snapshot.filter()).orElse(""));
        // "xstatic" is answered with the flag object itself and is never looked up as a class.
        if (snapshot.key().equals("xstatic")) {
            sender().tell(new Json().add("cmd", "xstatic").add("klv", new Json(xstatic)), self());
        } else if (key == FaderSetupFader.class) {
            sender().tell(mkJson(new FaderSetupFader(true, new ArrayList<>(faderByKey.values()))), self());
        } else if (globals.containsKey(key)) {
            KlvMessage klvMessage = globals.get(key);
            if (klvMessage != null) sender().tell(mkJson(klvMessage), self());
        } else if (byIndex.containsKey(key) && hasIndex && byIndex.get(key).containsKey(index)) {
            sender().tell(mkJson(byIndex.get(key).get(index)), self());
        } else if (byIndex.containsKey(key) && !hasIndex) {
            byIndex.get(key).forEach((ix, msg) -> tellBrowser(msg));
        } else if (bySection.containsKey(key)) {
            bySection.get(key).forEach((ix, msg) -> tellBrowser(msg));
        } else if (byPathByIndex.contains(key)) {
            // Path stores are replayed only to the requester, limited to paths starting with the
            // filter when one was given.
            byPathByIndex.forEach(key, path -> !snapshot.has("filter") || path.toString().startsWith(snapshot.filter()), json -> {
                sender().tell(json, self());
            });
        }
    }

    @SubscribeGlobal
    public void onMessage(DeregisterJC deregister) {
        // Removes the sender from the exact key it registered under; its filter entry is left in
        // place.
        forBrowsers(deregister.key(), browsers -> browsers.remove(sender()));
    }

    @SubscribeGlobal
    public void onMessage(SendJC send) {
        if (xstatic.isDebug) info(Ansi.Color.YELLOW, "%s %s", send.key(), send.data());
        // The browser's JSON data is turned into the class named by its key and sent as is to the
        // MCS.
        mcs.tell(send.data().toObject(klvClasses.get(send.key())), self());
    }

    @SubscribeDirected
    public void onMessage(ShowRestore showRestore) {
        // The request is held first so it can be sent later if a matching show is found.
        this.showRestore = showRestore;

        // Reads the uploaded archive; any read, parse or lookup failure is only logged and the
        // request stays held.
        try (TarArchiveInputStream tarInput = new TarArchiveInputStream(new FileInputStream(new File(Uploader.SHOW_PATH)))){
            TarArchiveEntry entry;

            while ((null != (entry = tarInput.getNextTarEntry()))) {
                // Every entry whose name contains ".csbk" in any case is checked, so an archive
                // with several backups decides once per entry.
                if (entry.getName().toLowerCase().contains(".csbk")) {

                    // The entry size is cast to int and the whole entry is read into memory before
                    // parsing.
                    byte[] content = new byte[(int) entry.getSize()];

                    IOUtils.readFully(tarInput, content);

                    InputSource inputSource = new InputSource(new ByteArrayInputStream(content));

                    ShowBackupXMLParser parser = new ShowBackupXMLParser(inputSource);

                    // A show matches when client, series and name joined together equal the
                    // backup's client, project and title joined together, or when the uuids are
                    // equal; this needs the show list to have arrived.
                    List<ShowSingle> matches = ((Shows) globals.get(Shows.class)).shows.shows.stream().filter(showSingle ->
                            (showSingle.client+showSingle.series+showSingle.name)
                                    .equals(parser.getParsedXmlData().getClient()+parser.getParsedXmlData().getProject()+parser.getParsedXmlData().getTitle()) ||
                            showSingle.uuid.equals(parser.getParsedXmlData().getUuid()))
                            .collect(Collectors.toList());

                    // With no match the restore goes straight to the MCS and nothing stays held.
                    if (matches == null || matches.isEmpty()) {
                        mcs.tell(showRestore, mcs);
                        this.showRestore = null;
                    } else {
                        // With a match, browsers are told the first matching show's name and the
                        // request waits for a force or delete command.
                        forEachBrowser("showToRestoreExists", browser ->
                                browser.tell(new Json().add("cmd", "showToRestoreExists").add("klv", new Json(new ShowToRestoreExists(matches.get(0).name))), self()));
                    }
                }
            }
        } catch (Exception e) {
            error(e, "on ShowRestore");
        }
    }

    @SubscribeGlobal
    public void onMessage(ForceShowRestoreJC forceShowRestoreJC) {
        // Sends the held restore once; a second force with nothing held does nothing.
        if (showRestore != null) {
            mcs.tell(showRestore, mcs);
            showRestore = null;
        }
    }

    @SubscribeDirected
    public void onMessage(DetectProxy ignore) {
        // The sender becomes the proxy and is asked to intercept the fader block and area section
        // classes plus a set that depends on isSumma at this moment.
        proxy = Optional.of(sender());
        sender().tell(new Intercept(FaderBlock.class), self());
        sender().tell(new Intercept(AreaSection.class), self());
        if (xstatic.isSumma) {
            sender().tell(new Intercept(AutoMinus.class), self());
        } else {
            sender().tell(new Intercept(TrackSplit.class), self());
            sender().tell(new Intercept(TrackSend.class), self());
            sender().tell(new Intercept(Sends.class), self());
            sender().tell(new Intercept(MonSpill.class), self());
            sender().tell(new Intercept(JoySpill.class), self());
        }
    }

    @SubscribeGlobal
    public void onMessage(DeleteUploadedShowJC deleteUploadedShowJC) {
        // Drops the held restore and deletes the uploaded file if it exists; with nothing held the
        // file is kept.
        if (showRestore != null) {
            showRestore = null;
            Java8Missing.supplyTestConsume(
                    () -> new File(Uploader.SHOW_PATH),
                    File::exists,
                    File::delete
                    );
        }
    }

    /**
     * Every message to browsers has this shape: its key as "cmd", its KLV type name as "type" and
     * its own JSON as "klv".
     */
    private Json mkJson(KlvMessage klvMessage) {
        return new Json()
                .add("cmd", klvMessage.key())
                .add("type", klvMessage.klvType.name())
                .add("klv", klvMessage.json());
    }

    /**
     * The JSON is built once and sent to every browser registered under the message key.
     */
    private void tellBrowser(KlvMessage klvMessage) {
        Json json = mkJson(klvMessage);
        forEachBrowser(klvMessage.key(), browser -> browser.tell(json, self()));
    }

    /**
     * Does nothing when no browser ever registered the key.
     */
    private void forBrowsers(String key, Consumer<Set<ActorRef>> consumer) {
        Optional.ofNullable(browsersByKey.get(key)).ifPresent(consumer);
    }

    private void forEachBrowser(String key, Consumer<ActorRef> consumer) {
        forBrowsers(key, browsers -> browsers.forEach(consumer));
    }
}
