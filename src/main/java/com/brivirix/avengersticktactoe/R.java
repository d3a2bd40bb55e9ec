package com.brivirix.avengersticktactoe;

public final class R {

    public static final class anim {
        public static final int fadein = 2130968576;
        public static final int fadeout = 2130968577;
    }

    public static final class attr {
    }

    public static final class color {
        public static final int actionbar_text = 2131034113;
        public static final int blue_qcon = 2131034115;
        public static final int branco = 2131034120;
        public static final int dark_blue = 2131034119;
        public static final int dark_grey = 2131034116;
        public static final int light_grey = 2131034117;
        public static final int title_separator = 2131034112;
        public static final int transparent = 2131034114;
        public static final int vermelho = 2131034118;
    }

    public static final class dimen {
        public static final int actionbar_height = 2131099652;
        public static final int text_size_extralarge = 2131099651;
        public static final int text_size_large = 2131099650;
        public static final int text_size_medium = 2131099649;
        public static final int text_size_small = 2131099648;
    }

    public static final class drawable {
        public static final int actionbar_voltar = 2130837504;
        public static final int actionbar_voltar_hover = 2130837505;
        public static final int actionbar_voltar_xml = 2130837506;
        public static final int borda = 2130837507;
        public static final int button_bar_camera = 2130837508;
        public static final int button_bar_camera_hover = 2130837509;
        public static final int button_bar_camera_xml = 2130837510;
        public static final int button_bar_post = 2130837511;
        public static final int button_bar_post_hover = 2130837512;
        public static final int button_bar_post_xml = 2130837513;
        public static final int button_bar_preview = 2130837514;
        public static final int button_bar_preview_hover = 2130837515;
        public static final int button_bar_preview_xml = 2130837516;
        public static final int button_bar_proximo = 2130837517;
        public static final int button_bar_proximo_hover = 2130837518;
        public static final int button_bar_proximo_xml = 2130837519;
        public static final int button_bar_sair = 2130837520;
        public static final int button_bar_save = 2130837521;
        public static final int button_bar_save_hover = 2130837522;
        public static final int button_bar_save_xml = 2130837523;
        public static final int button_bar_share = 2130837524;
        public static final int button_bar_share_hover = 2130837525;
        public static final int button_bar_share_xml = 2130837526;
        public static final int button_bar_sinc = 2130837527;
        public static final int button_bar_sinc_hover = 2130837528;
        public static final int button_bar_sinc_xml = 2130837529;
        public static final int button_bar_voltar = 2130837530;
        public static final int button_bar_voltar_hover = 2130837531;
        public static final int button_bar_voltar_xml = 2130837532;
        public static final int button_choose = 2130837533;
        public static final int button_contato = 2130837534;
        public static final int button_dialog_fechar = 2130837535;
        public static final int button_playagain = 2130837536;
        public static final int button_rate = 2130837537;
        public static final int edittext_rounded = 2130837538;
        public static final int enviar = 2130837539;
        public static final int enviar_button = 2130837540;
        public static final int enviar_button_dois = 2130837541;
        public static final int enviar_dois = 2130837542;
        public static final int enviar_hover = 2130837543;
        public static final int enviar_hover_dois = 2130837544;
        public static final int exit = 2130837545;
        public static final int fundo = 2130837546;
        public static final int fundo_actionbar = 2130837547;
        public static final int fundo_dialog_menu = 2130837548;
        public static final int fundo_jogodavelha = 2130837549;
        public static final int fundo_tictac = 2130837550;
        public static final int fundotictac = 2130837551;
        public static final int icon = 2130837552;
        public static final int logo = 2130837553;
        public static final int p1 = 2130837554;
        public static final int p10 = 2130837555;
        public static final int p2 = 2130837556;
        public static final int p3 = 2130837557;
        public static final int p4 = 2130837558;
        public static final int p5 = 2130837559;
        public static final int p6 = 2130837560;
        public static final int p7 = 2130837561;
        public static final int p8 = 2130837562;
        public static final int p9 = 2130837563;
        public static final int play_button = 2130837564;
        public static final int single_player = 2130837565;
        public static final int two_players = 2130837566;
    }

    public static final class id {
        public static final int LinearLayout01 = 2131296266;
        public static final int LinearLayout02 = 2131296257;
        public static final int LinearLayout03 = 2131296269;
        public static final int LinearLayout04 = 2131296286;
        public static final int LinearLayout1 = 2131296305;
        public static final int RelativeLayout1 = 2131296303;
        public static final int ScrollView01 = 2131296264;
        public static final int TextView01 = 2131296267;
        public static final int TextView03 = 2131296270;
        public static final int TextView04 = 2131296296;
        public static final int action_bar = 2131296256;
        public static final int actionbar_home = 2131296258;
        public static final int button_menu = 2131296289;
        public static final int button_playagain = 2131296283;
        public static final int button_playagainbar = 2131296304;
        public static final int button_sair = 2131296284;
        public static final int contato = 2131296280;
        public static final int dialogmenu = 2131296275;
        public static final int download = 2131296274;
        public static final int enviar = 2131296273;
        public static final int fotoJogador1 = 2131296290;
        public static final int fotoJogador2 = 2131296294;
        public static final int imagemJogador = 2131296282;
        public static final int imagem_jogador1 = 2131296323;
        public static final int imagem_jogador2 = 2131296328;
        public static final int jogador1 = 2131296324;
        public static final int jogador2 = 2131296329;
        public static final int jogar = 2131296299;
        public static final int layoutprincipal = 2131296285;
        public static final int linearLayout1 = 2131296279;
        public static final int linearLayout10 = 2131296314;
        public static final int linearLayout11 = 2131296316;
        public static final int linearLayout12 = 2131296318;
        public static final int linearLayout13 = 2131296320;
        public static final int linearLayout14 = 2131296327;
        public static final int linearLayout15 = 2131296322;
        public static final int linearLayout16 = 2131296325;
        public static final int linearLayout17 = 2131296330;
        public static final int linearLayout2 = 2131296262;
        public static final int linearLayout3 = 2131296276;
        public static final int linearLayout4 = 2131296272;
        public static final int linearLayout5 = 2131296265;
        public static final int linearLayout6 = 2131296260;
        public static final int linearLayout7 = 2131296308;
        public static final int linearLayout8 = 2131296310;
        public static final int linearLayout9 = 2131296312;
        public static final int logo_principal = 2131296287;
        public static final int mensagem = 2131296271;
        public static final int nivelComputador = 2131296302;
        public static final int nome = 2131296268;
        public static final int nome1 = 2131296292;
        public static final int nome2 = 2131296297;
        public static final int personagem1 = 2131296293;
        public static final int personagem2 = 2131296298;
        public static final int player1_text = 2131296291;
        public static final int player2_text = 2131296295;
        public static final int posicao1 = 2131296306;
        public static final int posicao2 = 2131296307;
        public static final int posicao3 = 2131296309;
        public static final int posicao4 = 2131296311;
        public static final int posicao5 = 2131296313;
        public static final int posicao6 = 2131296315;
        public static final int posicao7 = 2131296317;
        public static final int posicao8 = 2131296319;
        public static final int posicao9 = 2131296321;
        public static final int postarLayout = 2131296278;
        public static final int rate = 2131296281;
        public static final int resultado = 2131296277;
        public static final int score1 = 2131296326;
        public static final int score2 = 2131296331;
        public static final int scrollView1 = 2131296261;
        public static final int textView1 = 2131296301;
        public static final int textoIntro = 2131296263;
        public static final int titulo = 2131296259;
        public static final int vsPc = 2131296288;
        public static final int vsPlayer = 2131296300;
    }

    public static final class layout {
        public static final int contato = 2130903040;
        public static final int dialogmenu = 2130903041;
        public static final int dialogtictactoe = 2130903042;
        public static final int escolher = 2130903043;
        public static final int escolher_vs_pc = 2130903044;
        public static final int tictac = 2130903045;
    }

    public static final class string {
        public static final int app_name = 2131165185;
        public static final int difi = 2131165186;
        public static final int hello = 2131165184;
    }

    public static final class style {
        public static final int CustomDialogTheme = 2131230722;
        public static final int CustomDialogTheme2 = 2131230723;
        public static final int HomeButton = 2131230720;
        public static final int Scroller = 2131230725;
        public static final int SplashScreen = 2131230724;
        public static final int TextShadow = 2131230721;
    }

    public static final class styleable {
        public static final int ProgressBar_android_max = 2;
        public static final int ProgressBar_android_maxHeight = 1;
        public static final int ProgressBar_android_maxWidth = 0;
        public static final int ProgressBar_android_minHeight = 7;
        public static final int ProgressBar_android_minWidth = 6;
        public static final int ProgressBar_android_progress = 3;
        public static final int ProgressBar_android_progressDrawable = 5;
        public static final int ProgressBar_android_secondaryProgress = 4;
        public static final int SeekBar_android_thumb = 0;
        public static final int SeekBar_android_thumbOffset = 1;
        public static final int Theme_android_disabledAlpha = 0;
        public static final int[] ProgressBar = {16843039, 16843040, 16843062, 16843063, 16843064, 16843068, 16843071, 16843072};
        public static final int[] SeekBar = {16843074, 16843075};
        public static final int[] Theme = {16842803};
    }
}
