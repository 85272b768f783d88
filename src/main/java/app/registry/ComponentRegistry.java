/*
 * Registers a fixed set of components with the shared ComponentBinder, each under an opaque key
 * taken from ConstantKeys. register() makes one bind call per component, pairing the key with a
 * fully qualified class name. The binds run in the same order as the rows of componentClasses. Two
 * public tables sit beside the binds: componentClasses gives each component key a creation mode,
 * and componentMethods maps method keys to a method name, a call type and the owning component
 * key. Every owning key in componentMethods is one of the fourteen keys bound in register().
 */
package app.registry;

import binder.ComponentBinder;
import bootstrap.Initializable;

/**
 * Building an instance only fills the two tables; the binding happens when register() is called
 * through Initializable. componentClasses has fourteen rows, one per bind call, and only the
 * imControllerKey row uses "getInstance" while every other row uses "new". componentMethods has
 * twenty-one rows. Its third column is "static" for two rows, "dynamic" for four, and repeats the
 * method name for the rest. The second column is a literal method name string that is not derived
 * from the key constant's name.
 */
public class ComponentRegistry  implements Initializable {

    // {component key, creation mode}
    public String[][] componentClasses = {
            {ConstantKeys.connectorImpKey, "new"},
            {ConstantKeys.browseControllerKey, "new"},
            {ConstantKeys.protocolUtilsKey, "new"},
            {ConstantKeys.imControllerKey, "getInstance"},
            {ConstantKeys.screenCaptureImplKey, "new"},
            {ConstantKeys.wDirectControllerKey, "new"},
            {ConstantKeys.pushControllerKey, "new"},
            {ConstantKeys.mirrorControllerKey, "new"},
            {ConstantKeys.dlnaBrowseControllerKey, "new"},
            {ConstantKeys.screenUtilKey, "new"},
            {ConstantKeys.deviceAdjusterKey, "new"},
            {ConstantKeys.nfcControllerKey, "new"},
            {ConstantKeys.sonicControlImpKey, "new"},
            {ConstantKeys.dlnaControllerImpKey, "new"}
    };

    // {method key, method name, call type, owning component key}
    public String[][] componentMethods = {
            {ConstantKeys.strToMdHashKey, "strToMdHash", "static", ConstantKeys.protocolUtilsKey},
            {ConstantKeys.isConnectedKey, "isConnected", "isConnected", ConstantKeys.imControllerKey},
            {ConstantKeys.relScreenSizeKey, "getRelScreenSize", "static", ConstantKeys.screenUtilKey},
            {ConstantKeys.playStateKey, "playState", "playState", ConstantKeys.imControllerKey},
            {ConstantKeys.setInfosKey, "setInfos", "setInfos", ConstantKeys.imControllerKey},
            {ConstantKeys.disConnectKey, "disConnect", "disConnect", ConstantKeys.imControllerKey},
            {ConstantKeys.serviceStartKey, "serviceStart", "serviceStart", ConstantKeys.screenCaptureImplKey},
            {ConstantKeys.startBrowseKey, "startBrowse", "dynamic",ConstantKeys.dlnaBrowseControllerKey},
            {ConstantKeys.stopBrowseKey, "stopBrowse", "dynamic", ConstantKeys.dlnaBrowseControllerKey},
            {ConstantKeys.escapeXMLCharsKey, "escapeXMLChars", "escapeXMLChars", ConstantKeys.dlnaControllerImpKey},
            {ConstantKeys.connectToServerKey, "connectToServcer", "connectToServcer", ConstantKeys.imControllerKey},
            {ConstantKeys.searchKey, "search", "dynamic",ConstantKeys.dlnaBrowseControllerKey},
            {ConstantKeys.setBrowseListenerKey, "setBrowseListener", "dynamic",ConstantKeys.dlnaBrowseControllerKey},
            {ConstantKeys.setIMMsgReceiverKey, "setIMMsgReceiver", "setIMMsgReceiver", ConstantKeys.imControllerKey},
            {ConstantKeys.pushUrlKey, "pushUrl", "pushUrl", ConstantKeys.imControllerKey},
            {ConstantKeys.requestNewDevicesKey, "requestNewDevices", "requestNewDevices", ConstantKeys.deviceAdjusterKey},
            {ConstantKeys.playControlKey, "playControl", "playControl", ConstantKeys.imControllerKey},
            {ConstantKeys.connectTvKey, "connectTv", "connectTv", ConstantKeys.imControllerKey},
            {ConstantKeys.setBrowseInfosPoolListenerKey, "setBrowseInfosPoolListener", "setBrowseInfosPoolListener", ConstantKeys.deviceAdjusterKey},
            {ConstantKeys.pushMirrorKey, "pushMirror", "pushMirror", ConstantKeys.imControllerKey},
            {ConstantKeys.getBrowseResultListenerKey, "getBrowseResultListener", "getBrowseResultListener", ConstantKeys.deviceAdjusterKey}
    };

    /**
     * Adding a component takes a new ConstantKeys constant, a componentClasses row and a bind call
     * here, all using the same key.
     */
    @Override
    public void register() {
        // Each call fetches the binder through getInstance() again rather than keeping a local
        // reference. The class name is a plain string literal, so a renamed or moved class is not
        // caught at compile time.
        ComponentBinder.getInstance().bind(ConstantKeys.connectorImpKey, "com.hpplay.component.protocol.connection.ConnectorImp");
        ComponentBinder.getInstance().bind(ConstantKeys.browseControllerKey, "com.hpplay.component.browse.BrowseController");
        ComponentBinder.getInstance().bind(ConstantKeys.protocolUtilsKey, "com.hpplay.component.protocol.ProtocolUtils");
        // This is the only component marked "getInstance" in componentClasses, and it owns ten of
        // the twenty-one componentMethods rows, more than any other component.
        ComponentBinder.getInstance().bind(ConstantKeys.imControllerKey, "com.hpplay.component.imsdk.IMController");
        ComponentBinder.getInstance().bind(ConstantKeys.screenCaptureImplKey, "com.hpplay.component.screencapture.ScreenCaptureImpl");
        ComponentBinder.getInstance().bind(ConstantKeys.wDirectControllerKey, "com.happlay.component.wifidirect.WDirectController");
        ComponentBinder.getInstance().bind(ConstantKeys.pushControllerKey, "com.hpplay.component.protocol.push.PushControllerImpl");
        ComponentBinder.getInstance().bind(ConstantKeys.mirrorControllerKey, "com.hpplay.component.protocol.mirror.MirrorControllerImp");
        // This key owns all four componentMethods rows whose call type is "dynamic": startBrowse,
        // stopBrowse, search and setBrowseListener.
        ComponentBinder.getInstance().bind(ConstantKeys.dlnaBrowseControllerKey, "com.hpplay.component.dlna.DLNABrowseController");
        ComponentBinder.getInstance().bind(ConstantKeys.screenUtilKey, "com.hpplay.component.utils.ScreenUtil");
        ComponentBinder.getInstance().bind(ConstantKeys.deviceAdjusterKey, "com.hpplay.component.adjuster.DeviceAdjuster");
        ComponentBinder.getInstance().bind(ConstantKeys.nfcControllerKey, "com.hpplay.component.nfc.NFCController");
        ComponentBinder.getInstance().bind(ConstantKeys.sonicControlImpKey, "com.hpplay.component.sonic.SonicControlImp");
        // The last bind matches the last row of componentClasses, so the two lists can still be
        // checked against each other row by row after an edit.
        ComponentBinder.getInstance().bind(ConstantKeys.dlnaControllerImpKey, "com.hpplay.component.dlna.DLNAControllerImp");
    }   
}
