package app.resources;

/**
 * String resource identifiers.
 */
public abstract class StringIds {

	/**
	 * Non-final statics, so these are not constant expressions. They cannot serve as switch case
	 * labels, they are read at runtime rather than inlined, and any code may reassign them. Each
	 * uppercase letter has a base field plus variants 0 to 4. Values rise along each letter's
	 * series but with uneven gaps, so no field can be computed from another.
	 */
	public static int stringA = 2131886267;
	public static int stringA0 = 2131886325;
	public static int stringA1 = 2131886381;
	public static int stringA2 = 2131886440;
	public static int stringA3 = 2131886509;
	public static int stringA4 = 2131886576;
	/**
	 * stringB is one above stringA, and stringB0 is 58 above stringB, as with A. That spacing does
	 * not hold through the list.
	 */
	public static int stringB = 2131886268;
	public static int stringB0 = 2131886326;
	public static int stringB1 = 2131886382;
	public static int stringB2 = 2131886443;
	public static int stringB3 = 2131886510;
	public static int stringB4 = 2131886577;
	public static int stringC = 2131886269;
	public static int stringC0 = 2131886327;
	public static int stringC1 = 2131886383;
	public static int stringC2 = 2131886444;
	public static int stringC3 = 2131886511;
	public static int stringC4 = 2131886578;
	public static int stringD = 2131886270;
	public static int stringD0 = 2131886328;
	public static int stringD1 = 2131886384;
	public static int stringD2 = 2131886445;
	public static int stringD3 = 2131886512;
	public static int stringD4 = 2131886579;
	public static int stringE = 2131886271;
	public static int stringE0 = 2131886329;
	public static int stringE1 = 2131886385;
	public static int stringE2 = 2131886446;
	public static int stringE3 = 2131886513;
	public static int stringE4 = 2131886580;
	public static int stringF = 2131886272;
	public static int stringF0 = 2131886330;
	public static int stringF1 = 2131886386;
	public static int stringF2 = 2131886447;
	public static int stringF3 = 2131886514;
	public static int stringF4 = 2131886581;
	public static int stringG = 2131886273;
	public static int stringG0 = 2131886331;
	public static int stringG1 = 2131886387;
	public static int stringG2 = 2131886448;
	public static int stringG3 = 2131886515;
	public static int stringG4 = 2131886582;
	public static int stringH = 2131886274;
	public static int stringH0 = 2131886332;
	public static int stringH1 = 2131886388;
	public static int stringH2 = 2131886449;
	public static int stringH3 = 2131886516;
	public static int stringH4 = 2131886583;
	/**
	 * stringI1 minus stringI0 is 57, while the same step for J below is 60.
	 */
	public static int stringI = 2131886275;
	public static int stringI0 = 2131886333;
	public static int stringI1 = 2131886390;
	public static int stringI2 = 2131886450;
	public static int stringI3 = 2131886517;
	public static int stringI4 = 2131886584;
	public static int stringJ = 2131886276;
	public static int stringJ0 = 2131886334;
	public static int stringJ1 = 2131886394;
	public static int stringJ2 = 2131886451;
	public static int stringJ3 = 2131886518;
	public static int stringJ4 = 2131886585;
	public static int stringK = 2131886277;
	public static int stringK0 = 2131886335;
	public static int stringK1 = 2131886395;
	public static int stringK2 = 2131886452;
	public static int stringK3 = 2131886519;
	public static int stringK4 = 2131886586;
	public static int stringL = 2131886278;
	public static int stringL0 = 2131886336;
	public static int stringL1 = 2131886396;
	public static int stringL2 = 2131886453;
	public static int stringL3 = 2131886520;
	public static int stringL4 = 2131886588;
	public static int stringM = 2131886279;
	public static int stringM0 = 2131886337;
	public static int stringM1 = 2131886397;
	public static int stringM2 = 2131886454;
	public static int stringM3 = 2131886521;
	public static int stringM4 = 2131886589;
	public static int stringN = 2131886280;
	public static int stringN0 = 2131886338;
	public static int stringN1 = 2131886398;
	public static int stringN2 = 2131886455;
	public static int stringN3 = 2131886522;
	/**
	 * The 4 variants jump here: stringM4 is 2131886589 but stringN4 is 2131886632, 43 higher.
	 */
	public static int stringN4 = 2131886632;
	public static int stringO = 2131886281;
	public static int stringO0 = 2131886339;
	public static int stringO1 = 2131886399;
	public static int stringO2 = 2131886456;
	public static int stringO3 = 2131886523;
	public static int stringO4 = 2131886633;
	public static int stringP = 2131886282;
	public static int stringP0 = 2131886340;
	public static int stringP1 = 2131886400;
	public static int stringP2 = 2131886457;
	public static int stringP3 = 2131886524;
	/**
	 * Another jump in the 4 series: stringO4 is 2131886633, stringP4 is 2131886807.
	 */
	public static int stringP4 = 2131886807;
	public static int stringQ = 2131886283;
	public static int stringQ0 = 2131886341;
	public static int stringQ1 = 2131886401;
	public static int stringQ2 = 2131886458;
	public static int stringQ3 = 2131886525;
	public static int stringQ4 = 2131886808;
	public static int stringR = 2131886284;
	public static int stringR0 = 2131886342;
	public static int stringR1 = 2131886402;
	public static int stringR2 = 2131886459;
	public static int stringR3 = 2131886526;
	public static int stringR4 = 2131886809;
	public static int stringS = 2131886285;
	public static int stringS0 = 2131886343;
	public static int stringS1 = 2131886403;
	public static int stringS2 = 2131886460;
	public static int stringS3 = 2131886527;
	public static int stringS4 = 2131886810;
	public static int stringT = 2131886286;
	public static int stringT0 = 2131886344;
	public static int stringT1 = 2131886404;
	public static int stringT2 = 2131886463;
	public static int stringT3 = 2131886531;
	public static int stringT4 = 2131886869;
	public static int stringU = 2131886287;
	public static int stringU0 = 2131886345;
	public static int stringU1 = 2131886405;
	public static int stringU2 = 2131886464;
	public static int stringU3 = 2131886533;
	public static int stringU4 = 2131886879;
	public static int stringV = 2131886288;
	public static int stringV0 = 2131886347;
	public static int stringV1 = 2131886406;
	public static int stringV2 = 2131886466;
	public static int stringV3 = 2131886534;
	public static int stringV4 = 2131886880;
	public static int stringW = 2131886289;
	public static int stringW0 = 2131886348;
	public static int stringW1 = 2131886407;
	public static int stringW2 = 2131886467;
	public static int stringW3 = 2131886535;
	public static int stringW4 = 2131886933;
	public static int stringX = 2131886290;
	public static int stringX0 = 2131886349;
	public static int stringX1 = 2131886408;
	public static int stringX2 = 2131886468;
	public static int stringX3 = 2131886536;
	public static int stringX4 = 2131886934;
	public static int stringY = 2131886291;
	public static int stringY0 = 2131886350;
	public static int stringY1 = 2131886409;
	public static int stringY2 = 2131886469;
	public static int stringY3 = 2131886537;
	public static int stringY4 = 2131886936;
	/**
	 * The base run skips a value: stringY is 2131886291, stringZ is 2131886293.
	 */
	public static int stringZ = 2131886293;
	public static int stringZ0 = 2131886351;
	public static int stringZ1 = 2131886410;
	public static int stringZ2 = 2131886470;
	public static int stringZ3 = 2131886538;
	public static int stringZ4 = 2131886937;
	/**
	 * Lowercase bases lie below the uppercase ones: stringLowerA is 2131886116, stringA is
	 * 2131886267. Sorting by value therefore does not keep declaration order. Letters a to l carry
	 * variants 0 to 5.
	 */
	public static int stringLowerA = 2131886116;
	/**
	 * stringLowerA0 is 2131886294, one above stringZ, so the lowercase 0 variants continue right
	 * after the uppercase bases.
	 */
	public static int stringLowerA0 = 2131886294;
	public static int stringLowerA1 = 2131886352;
	public static int stringLowerA2 = 2131886411;
	public static int stringLowerA3 = 2131886471;
	public static int stringLowerA4 = 2131886539;
	public static int stringLowerA5 = 2131886938;
	/**
	 * stringLowerB is four above stringLowerA; lowercase bases are not consecutive.
	 */
	public static int stringLowerB = 2131886120;
	public static int stringLowerB0 = 2131886295;
	public static int stringLowerB1 = 2131886353;
	public static int stringLowerB2 = 2131886412;
	public static int stringLowerB3 = 2131886472;
	public static int stringLowerB4 = 2131886540;
	public static int stringLowerB5 = 2131886939;
	public static int stringLowerC = 2131886121;
	public static int stringLowerC0 = 2131886296;
	public static int stringLowerC1 = 2131886354;
	public static int stringLowerC2 = 2131886413;
	public static int stringLowerC3 = 2131886473;
	public static int stringLowerC4 = 2131886541;
	public static int stringLowerC5 = 2131886955;
	public static int stringLowerD = 2131886173;
	public static int stringLowerD0 = 2131886297;
	public static int stringLowerD1 = 2131886355;
	public static int stringLowerD2 = 2131886414;
	public static int stringLowerD3 = 2131886474;
	public static int stringLowerD4 = 2131886542;
	public static int stringLowerD5 = 2131886956;
	public static int stringLowerE = 2131886174;
	public static int stringLowerE0 = 2131886298;
	public static int stringLowerE1 = 2131886356;
	public static int stringLowerE2 = 2131886415;
	public static int stringLowerE3 = 2131886475;
	public static int stringLowerE4 = 2131886543;
	public static int stringLowerE5 = 2131886958;
	public static int stringLowerF = 2131886175;
	public static int stringLowerF0 = 2131886300;
	public static int stringLowerF1 = 2131886358;
	public static int stringLowerF2 = 2131886417;
	public static int stringLowerF3 = 2131886476;
	public static int stringLowerF4 = 2131886544;
	public static int stringLowerF5 = 2131886968;
	public static int stringLowerG = 2131886177;
	public static int stringLowerG0 = 2131886301;
	public static int stringLowerG1 = 2131886359;
	public static int stringLowerG2 = 2131886418;
	public static int stringLowerG3 = 2131886477;
	public static int stringLowerG4 = 2131886545;
	public static int stringLowerG5 = 2131886969;
	public static int stringLowerH = 2131886178;
	public static int stringLowerH0 = 2131886302;
	public static int stringLowerH1 = 2131886360;
	public static int stringLowerH2 = 2131886419;
	public static int stringLowerH3 = 2131886478;
	public static int stringLowerH4 = 2131886546;
	public static int stringLowerH5 = 2131886970;
	public static int stringLowerI = 2131886179;
	public static int stringLowerI0 = 2131886303;
	public static int stringLowerI1 = 2131886361;
	public static int stringLowerI2 = 2131886420;
	public static int stringLowerI3 = 2131886479;
	public static int stringLowerI4 = 2131886547;
	public static int stringLowerI5 = 2131886973;
	public static int stringLowerJ = 2131886185;
	public static int stringLowerJ0 = 2131886304;
	public static int stringLowerJ1 = 2131886362;
	public static int stringLowerJ2 = 2131886421;
	public static int stringLowerJ3 = 2131886484;
	public static int stringLowerJ4 = 2131886548;
	public static int stringLowerJ5 = 2131886974;
	public static int stringLowerK = 2131886186;
	public static int stringLowerK0 = 2131886305;
	public static int stringLowerK1 = 2131886363;
	public static int stringLowerK2 = 2131886422;
	public static int stringLowerK3 = 2131886490;
	public static int stringLowerK4 = 2131886549;
	public static int stringLowerK5 = 2131886976;
	/**
	 * stringLowerL jumps 66 above stringLowerK, from 2131886186 to 2131886252.
	 */
	public static int stringLowerL = 2131886252;
	public static int stringLowerL0 = 2131886306;
	public static int stringLowerL1 = 2131886364;
	public static int stringLowerL2 = 2131886423;
	public static int stringLowerL3 = 2131886491;
	public static int stringLowerL4 = 2131886550;
	public static int stringLowerL5 = 2131886977;
	/**
	 * The 5 series ends at stringLowerL5; m to z have variants 0 to 4 only.
	 */
	public static int stringLowerM = 2131886253;
	public static int stringLowerM0 = 2131886307;
	public static int stringLowerM1 = 2131886367;
	public static int stringLowerM2 = 2131886424;
	public static int stringLowerM3 = 2131886492;
	public static int stringLowerM4 = 2131886551;
	public static int stringLowerN = 2131886254;
	public static int stringLowerN0 = 2131886308;
	public static int stringLowerN1 = 2131886368;
	public static int stringLowerN2 = 2131886425;
	public static int stringLowerN3 = 2131886493;
	public static int stringLowerN4 = 2131886552;
	public static int stringLowerO = 2131886255;
	public static int stringLowerO0 = 2131886310;
	public static int stringLowerO1 = 2131886369;
	public static int stringLowerO2 = 2131886426;
	public static int stringLowerO3 = 2131886494;
	public static int stringLowerO4 = 2131886553;
	public static int stringLowerP = 2131886256;
	public static int stringLowerP0 = 2131886312;
	public static int stringLowerP1 = 2131886370;
	public static int stringLowerP2 = 2131886427;
	public static int stringLowerP3 = 2131886496;
	public static int stringLowerP4 = 2131886554;
	public static int stringLowerQ = 2131886257;
	public static int stringLowerQ0 = 2131886313;
	public static int stringLowerQ1 = 2131886371;
	public static int stringLowerQ2 = 2131886428;
	public static int stringLowerQ3 = 2131886498;
	public static int stringLowerQ4 = 2131886555;
	public static int stringLowerR = 2131886258;
	public static int stringLowerR0 = 2131886314;
	public static int stringLowerR1 = 2131886372;
	public static int stringLowerR2 = 2131886429;
	public static int stringLowerR3 = 2131886499;
	public static int stringLowerR4 = 2131886556;
	public static int stringLowerS = 2131886259;
	public static int stringLowerS0 = 2131886315;
	public static int stringLowerS1 = 2131886373;
	public static int stringLowerS2 = 2131886430;
	public static int stringLowerS3 = 2131886500;
	public static int stringLowerS4 = 2131886557;
	public static int stringLowerT = 2131886260;
	public static int stringLowerT0 = 2131886316;
	public static int stringLowerT1 = 2131886374;
	public static int stringLowerT2 = 2131886431;
	public static int stringLowerT3 = 2131886501;
	public static int stringLowerT4 = 2131886558;
	public static int stringLowerU = 2131886261;
	public static int stringLowerU0 = 2131886317;
	public static int stringLowerU1 = 2131886375;
	public static int stringLowerU2 = 2131886432;
	public static int stringLowerU3 = 2131886502;
	public static int stringLowerU4 = 2131886562;
	public static int stringLowerV = 2131886262;
	public static int stringLowerV0 = 2131886318;
	public static int stringLowerV1 = 2131886376;
	public static int stringLowerV2 = 2131886433;
	public static int stringLowerV3 = 2131886503;
	public static int stringLowerV4 = 2131886563;
	public static int stringLowerW = 2131886263;
	public static int stringLowerW0 = 2131886319;
	public static int stringLowerW1 = 2131886377;
	public static int stringLowerW2 = 2131886434;
	public static int stringLowerW3 = 2131886505;
	public static int stringLowerW4 = 2131886564;
	public static int stringLowerX = 2131886264;
	public static int stringLowerX0 = 2131886322;
	public static int stringLowerX1 = 2131886378;
	public static int stringLowerX2 = 2131886435;
	public static int stringLowerX3 = 2131886506;
	public static int stringLowerX4 = 2131886566;
	public static int stringLowerY = 2131886265;
	public static int stringLowerY0 = 2131886323;
	public static int stringLowerY1 = 2131886379;
	public static int stringLowerY2 = 2131886438;
	public static int stringLowerY3 = 2131886507;
	public static int stringLowerY4 = 2131886570;
	public static int stringLowerZ = 2131886266;
	public static int stringLowerZ0 = 2131886324;
	public static int stringLowerZ1 = 2131886380;
	public static int stringLowerZ2 = 2131886439;
	public static int stringLowerZ3 = 2131886508;
	public static int stringLowerZ4 = 2131886574;
}
