/*
 * Holds the opaque string keys that ComponentRegistry uses to name components and method entries.
 * There are thirty-five constants. Fourteen identify the components bound in register(), and the
 * other twenty-one identify rows of the componentMethods table. Each value is a 32-character
 * uppercase hexadecimal string, and no two values are equal, so each key picks out one entry.
 */
package app.registry;

/**
 * Every field is a static final String set from a literal, which makes it a compile-time constant
 * that Java copies into the classes using it. Changing a value therefore requires recompiling
 * those classes.
 */
public class ConstantKeys {
    public static final String setInfosKey = "53F3D05946F79A5006A8E5569E344DCC";
    public static final String requestNewDevicesKey = "52D2A158F93972986496FB8AC7EE672C";
    public static final String setBrowseInfosPoolListenerKey = "3A2E9EDE11C4D04E70649EF3CB06FFAD";
    public static final String getBrowseResultListenerKey = "B2C22E879D5158F81803EA0095FF7B1D";
    public static final String deviceAdjusterKey = "052D425676F126A8A25147D9F98FE4F7";
    public static final String serviceStartKey = "35B90696EE9C2026579CE8EBDA7391F9";
    public static final String searchKey = "E6CC97817FACCB3A92B6573FA4023A7C";
    public static final String wDirectControllerKey = "0D39C3A6EA3BD1AE358BBB3EBD743FC3";
    public static final String nfcControllerKey = "CFAD10BE8F959E09898F5658C3065C24";
    public static final String setBrowseListenerKey = "C2D034B9AB3A4DB5C8034763D2A40B58";
    public static final String startBrowseKey = "C9070BC00676DF1920ABA9E318DA2D73";
    public static final String stopBrowseKey = "F05FAFBB9895DCA991391229E0A5DDAF";
    public static final String strToMdHashKey = "A0ACD5D349DDA20884CA63779FD6FE1F";
    /**
     * This value is both a bound component key and the owner key of ten componentMethods rows, so
     * changing it affects both tables in ComponentRegistry at once.
     */
    public static final String imControllerKey = "6E9223BFCEEEDF451ACB44D130E830BD";
    public static final String browseControllerKey = "50864AD7EE4B3A3BC9253C4CE7EBB55C";
    public static final String pushControllerKey = "3B5B9CF21B1389F9929454313D455A51";
    public static final String mirrorControllerKey = "C0621B15996CEEC4E9996C843BFB3A59";
    public static final String connectorImpKey = "C78BFFFD55819CAEC2AAEF8BAB82DA5A";
    public static final String screenCaptureImplKey = "611AA009C976C187CCF7D33B09C321D4";
    public static final String dlnaControllerImpKey = "B1F46D77496F190485B51E2EAA834265";
    public static final String relScreenSizeKey = "EF9BCB2ED01D523E8A05045BE0B51103";
    public static final String screenUtilKey = "6B55F593E54DF26127B756B8406421A8";
    public static final String dlnaBrowseControllerKey = "C9A85A51F315BA48010762990EC83F0A";
    /**
     * protocolUtilsKey and screenUtilKey own the only two method entries whose call type is
     * "static".
     */
    public static final String protocolUtilsKey = "583717D2AB35F89DA2DA37CA786D61CE";
    public static final String sonicControlImpKey = "0659E74D5AD9B7041D071577472F03D7";
    public static final String escapeXMLCharsKey = "E8432C8292C9896773592902EFD20CAD";
    public static final String isConnectedKey = "F3F85A52D12C14C7E77AB545D05D65C6";
    public static final String playStateKey = "70E8BEF0D9F733801D52B2BF283602FD";
    public static final String disConnectKey = "E5A0110492B09C698310FD6738BA1A6B";
    public static final String connectToServerKey = "149F754151D6A2058CB42913441AEA19";
    public static final String setIMMsgReceiverKey = "AB500121B62061D9EA6941F4E98F1F50";
    public static final String pushUrlKey = "66D9192818B7B390BB1D33C5C46CA767";
    public static final String playControlKey = "262B9DDFC535B787E926BB4D91B0481C";
    public static final String connectTvKey = "1291A75823F08964E4C79417BB7B0C7A";
    public static final String pushMirrorKey = "691977C52F0C205117D05CBBEA558E68";

}
