package com.mivivex.moreapps;

public final class R {
    public static final class array {
        public static final int alert_valorar_texto = 0x7f070000;
    }
    public static final class drawable {
        public static final int moreapps_background = 0x7f02002d;
    }
    public static final class id {
        public static final int banner = 0x7f0c0009;
        public static final int description = 0x7f0c000a;
        public static final int fondoMoreApps = 0x7f0c000d;
        public static final int adsListView = 0x7f0c000e;
        public static final int novedad_root = 0x7f0c000f;
    }
    public static final class layout {
        public static final int ad_adapter = 0x7f030000;
        public static final int moreapps = 0x7f030002;
        public static final int novedad_dialog = 0x7f030003;
    }
    public static final class string {
        public static final int alert_privacidad_entendido = 0x7f060017;
        public static final int alert_privacidad_masinfo = 0x7f060018;
        public static final int alert_privacidad_texto = 0x7f060019;
        public static final int alert_privacidad_titulo = 0x7f06001a;
        public static final int alert_valorar_no = 0x7f06001b;
        public static final int alert_valorar_si = 0x7f06001c;
        public static final int alert_valorar_titulo = 0x7f06001d;
        public static final int cargando_apps = 0x7f060021;
        public static final int cerrar = 0x7f060023;
        public static final int descargar = 0x7f060024;
        public static final int error_conexion = 0x7f060025;
        public static final int language = 0x7f06002d;
        public static final int more_apps = 0x7f06002e;
        public static final int more_apps_small = 0x7f06002f;
    }
    public static final class style {
        public static final int TransparentExpandableListView = 0x7f080005;
        public static final int TransparentListView = 0x7f080006;
    }
}
