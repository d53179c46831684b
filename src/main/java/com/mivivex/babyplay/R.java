package com.mivivex.babyplay;

public final class R {

    public static final class array {
        public static final int alert_valorar_texto = 2131165184;
        public static final int fruit_names = 2131165185;
        public static final int pref_language_images = 2131165186;
        public static final int pref_languages = 2131165187;
        public static final int pref_locales = 2131165188;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int buttonSize = 2130771976;
        public static final int circleCrop = 2130771975;
        public static final int colorScheme = 2130771977;
        public static final int entryImages = 2130771972;
        public static final int imageAspectRatio = 2130771974;
        public static final int imageAspectRatioAdjust = 2130771973;
        public static final int itemLayout = 2130771971;
        public static final int scopeUris = 2130771978;
    }

    public static final class bool {
        public static final int ga_reportUncaughtExceptions = 2131296256;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131361800;
        public static final int common_google_signin_btn_text_dark_default = 2131361792;
        public static final int common_google_signin_btn_text_dark_disabled = 2131361793;
        public static final int common_google_signin_btn_text_dark_focused = 2131361794;
        public static final int common_google_signin_btn_text_dark_pressed = 2131361795;
        public static final int common_google_signin_btn_text_light = 2131361801;
        public static final int common_google_signin_btn_text_light_default = 2131361796;
        public static final int common_google_signin_btn_text_light_disabled = 2131361797;
        public static final int common_google_signin_btn_text_light_focused = 2131361798;
        public static final int common_google_signin_btn_text_light_pressed = 2131361799;
        public static final int common_google_signin_btn_tint = 2131361802;
    }

    public static final class drawable {
        public static final int balloons = 2130837504;
        public static final int bambu = 2130837505;
        public static final int common_full_open_on_phone = 2130837506;
        public static final int common_google_signin_btn_icon_dark = 2130837507;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837508;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837509;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2130837510;
        public static final int common_google_signin_btn_icon_disabled = 2130837511;
        public static final int common_google_signin_btn_icon_light = 2130837512;
        public static final int common_google_signin_btn_icon_light_focused = 2130837513;
        public static final int common_google_signin_btn_icon_light_normal = 2130837514;
        public static final int common_google_signin_btn_icon_light_normal_background = 2130837515;
        public static final int common_google_signin_btn_text_dark = 2130837516;
        public static final int common_google_signin_btn_text_dark_focused = 2130837517;
        public static final int common_google_signin_btn_text_dark_normal = 2130837518;
        public static final int common_google_signin_btn_text_dark_normal_background = 2130837519;
        public static final int common_google_signin_btn_text_disabled = 2130837520;
        public static final int common_google_signin_btn_text_light = 2130837521;
        public static final int common_google_signin_btn_text_light_focused = 2130837522;
        public static final int common_google_signin_btn_text_light_normal = 2130837523;
        public static final int common_google_signin_btn_text_light_normal_background = 2130837524;
        public static final int encerado = 2130837525;
        public static final int facebook = 2130837526;
        public static final int facebook_btn = 2130837527;
        public static final int facebook_on = 2130837528;
        public static final int fruits = 2130837529;
        public static final int googleg_disabled_color_18 = 2130837530;
        public static final int googleg_standard_color_18 = 2130837531;
        public static final int ic_launcher = 2130837532;
        public static final int lang_en = 2130837533;
        public static final int lang_es = 2130837534;
        public static final int lang_fr = 2130837535;
        public static final int lang_pt = 2130837536;
        public static final int lang_zh = 2130837537;
        public static final int menu_animals = 2130837538;
        public static final int menu_apps = 2130837539;
        public static final int menu_background = 2130837540;
        public static final int menu_balloons = 2130837541;
        public static final int menu_blackboard = 2130837542;
        public static final int menu_fruits = 2130837543;
        public static final int menu_noads = 2130837544;
        public static final int menu_prefs = 2130837545;
        public static final int menu_shapes = 2130837546;
        public static final int menu_share = 2130837547;
        public static final int menu_space = 2130837548;
        public static final int moreapps_background = 2130837549;
        public static final int particle = 2130837550;
        public static final int plus = 2130837551;
        public static final int plus_btn = 2130837552;
        public static final int plus_on = 2130837553;
        public static final int prado = 2130837554;
        public static final int shapes_background = 2130837555;
        public static final int shapes_centro = 2130837556;
        public static final int shapes_figuras = 2130837557;
        public static final int shapes_huecos = 2130837558;
        public static final int sky = 2130837559;
        public static final int sky_space = 2130837560;
        public static final int space_astronauta = 2130837561;
        public static final int space_cohete = 2130837562;
        public static final int space_estrella = 2130837563;
        public static final int space_luna = 2130837564;
        public static final int space_nube = 2130837565;
        public static final int space_platillo = 2130837566;
        public static final int space_sol = 2130837567;
        public static final int twitter = 2130837568;
        public static final int twitter_btn = 2130837569;
        public static final int twitter_on = 2130837570;
        public static final int web = 2130837571;
        public static final int web_btn = 2130837572;
        public static final int web_on = 2130837573;
    }

    public static final class id {
        public static final int adjust_height = 2131492864;
        public static final int adjust_width = 2131492865;
        public static final int adsListView = 2131492878;
        public static final int auto = 2131492870;
        public static final int banner = 2131492873;
        public static final int compartirBtn = 2131492880;
        public static final int dark = 2131492871;
        public static final int description = 2131492874;
        public static final int facebookBtn = 2131492882;
        public static final int fondoMoreApps = 2131492877;
        public static final int googleBtn = 2131492883;
        public static final int icon_only = 2131492867;
        public static final int imagen = 2131492875;
        public static final int light = 2131492872;
        public static final int none = 2131492866;
        public static final int novedad_root = 2131492879;
        public static final int puntuarBtn = 2131492881;
        public static final int standard = 2131492868;
        public static final int texto = 2131492876;
        public static final int twitterBtn = 2131492884;
        public static final int webBtn = 2131492885;
        public static final int wide = 2131492869;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131427328;
    }

    public static final class layout {
        public static final int ad_adapter = 2130903040;
        public static final int image_list_preference_item = 2130903041;
        public static final int moreapps = 2130903042;
        public static final int novedad_dialog = 2130903043;
        public static final int social_dialog = 2130903044;
    }

    public static final class raw {
        public static final int musica_fondo = 2131034112;
    }

    public static final class string {
        public static final int alert_privacidad_entendido = 2131099671;
        public static final int alert_privacidad_masinfo = 2131099672;
        public static final int alert_privacidad_texto = 2131099673;
        public static final int alert_privacidad_titulo = 2131099674;
        public static final int alert_valorar_no = 2131099675;
        public static final int alert_valorar_si = 2131099676;
        public static final int alert_valorar_titulo = 2131099677;
        public static final int app_name = 2131099678;
        public static final int app_version = 2131099706;
        public static final int back_again = 2131099679;
        public static final int back_again_menu = 2131099680;
        public static final int cargando_apps = 2131099681;
        public static final int carpeta_idioma = 2131099682;
        public static final int cerrar = 2131099683;
        public static final int common_google_play_services_enable_button = 2131099648;
        public static final int common_google_play_services_enable_text = 2131099649;
        public static final int common_google_play_services_enable_title = 2131099650;
        public static final int common_google_play_services_install_button = 2131099651;
        public static final int common_google_play_services_install_text = 2131099652;
        public static final int common_google_play_services_install_title = 2131099653;
        public static final int common_google_play_services_notification_ticker = 2131099654;
        public static final int common_google_play_services_unknown_issue = 2131099655;
        public static final int common_google_play_services_unsupported_text = 2131099656;
        public static final int common_google_play_services_update_button = 2131099657;
        public static final int common_google_play_services_update_text = 2131099658;
        public static final int common_google_play_services_update_title = 2131099659;
        public static final int common_google_play_services_updating_text = 2131099660;
        public static final int common_google_play_services_wear_update_text = 2131099661;
        public static final int common_open_on_phone = 2131099662;
        public static final int common_signin_button_text = 2131099663;
        public static final int common_signin_button_text_long = 2131099664;
        public static final int default_web_client_id = 2131099707;
        public static final int descargar = 2131099684;
        public static final int error_conexion = 2131099685;
        public static final int firebase_database_url = 2131099708;
        public static final int ga_trackingId = 2131099709;
        public static final int gcm_defaultSenderId = 2131099710;
        public static final int google_api_key = 2131099711;
        public static final int google_app_id = 2131099712;
        public static final int google_crash_reporting_api_key = 2131099713;
        public static final int google_storage_bucket = 2131099714;
        public static final int iap_error = 2131099686;
        public static final int iap_error_auth = 2131099687;
        public static final int iap_error_buyit = 2131099688;
        public static final int iap_error_query = 2131099689;
        public static final int iap_error_setup = 2131099690;
        public static final int iap_ok_noads = 2131099691;
        public static final int iap_restore_purchases = 2131099692;
        public static final int language = 2131099693;
        public static final int more_apps = 2131099694;
        public static final int more_apps_small = 2131099695;
        public static final int msg_compartir = 2131099696;
        public static final int msg_compartir_cuerpo = 2131099697;
        public static final int msg_compartir_titulo = 2131099698;
        public static final int msg_puntuar = 2131099699;
        public static final int msg_wait_loading = 2131099700;
        public static final int pref_fullscreen = 2131099701;
        public static final int pref_language = 2131099702;
        public static final int pref_music = 2131099703;
        public static final int preferencias = 2131099704;
        public static final int project_id = 2131099715;
        public static final int s1 = 2131099665;
        public static final int s2 = 2131099666;
        public static final int s3 = 2131099667;
        public static final int s4 = 2131099668;
        public static final int s5 = 2131099669;
        public static final int s6 = 2131099670;
        public static final int toca_reiniciar = 2131099705;
    }

    public static final class style {
        public static final int CustomTheme = 2131230720;
        public static final int CustomThemeDialog = 2131230721;
        public static final int CustomThemeFull = 2131230722;
        public static final int CustomThemeLight = 2131230723;
        public static final int Theme_IAPTheme = 2131230724;
        public static final int TransparentExpandableListView = 2131230725;
        public static final int TransparentListView = 2131230726;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] ImageListPreference = {R.attr.itemLayout, R.attr.entryImages};
        public static final int ImageListPreference_entryImages = 1;
        public static final int ImageListPreference_itemLayout = 0;
        public static final int[] LoadingImageView = {R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }

    public static final class xml {
        public static final int preferencias = 2130968576;
    }
}
