/*
 * Holds the working values for the bitsliced block transforms as plain int fields, with no
 * methods, constructor or reset. A BlockTransform implementation is expected to read and overwrite
 * these fields in place while turning an input block into an output block, so the fields carry
 * values from one step to the next. An instance starts with every field at zero, the Java default
 * for int fields. Nothing here ever clears them, so whatever one transform leaves in a field is
 * still there when the next transform runs on the same instance. The class is final and its fields
 * are package-private, so only code in this package can touch them.
 */
package unnamed;

/**
 * The lanes that the bitsliced transforms share. Every lane is one int word whose bit columns
 * each carry their own instance of the circuit; the transforms read and write them in place.
 */
final class CipherState {
	/**
	 * Every field is a bare 32-bit int with no accessor. By the layout the class comment
	 * describes, each bit column holds its own instance, and the columns stay independent only
	 * under bitwise operators such as and, or, xor and not. A shift or an arithmetic step would
	 * move bits between instances.
	 */
	int A, B, C, D, E, F, G, H, I, J, K, L;
	int M, N, O, P, Q, R, S, T, U, V, W, X;
	int Y, Z, a, aA, aB, aC, aD, aE, aF, aG, aH, aI;
	int aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU;
	int aV, aW, aX, aY, aZ, aa, ab, ac, ad, ae, af, ag;
	int ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as;
	int at, au, av, aw, ax, ay, az, b, bA, bB, bC, bD;
	int bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP;
	int bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb;
	int bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bo;
	int bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz, c;
	int cA, cB, cC, cD, cE, cF, cG, cH, cI, cJ, cK, cL;
	int cM, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck;
	int cm, cn, co, cp, cq, cr, ct, cu, cv, cx, cy, cz;
	int d, e, f, g, h, i, j, k, l, laneA, laneB, laneD;
	int laneE, laneF, laneG, laneH, laneI, laneJ, laneK, laneL, laneM, laneN, laneO, laneP;
	int laneQ, laneR, laneS, laneT, laneU, laneV, laneW, laneY, laneZ, lanea, laneaA, laneaB;
	int laneaC, laneaD, laneaE, laneaF, laneaH, laneaI, laneaJ, laneaK, laneaL, laneaM, laneaN, laneaO;
	int laneaP, laneaQ, laneaR, laneaS, laneaT, laneaU, laneaV, laneaW, laneaX, laneaY, laneaZ, laneaa;
	int laneab, laneac, lanead, laneae, laneaf, laneag, laneah, laneai, laneaj, laneak, laneal, laneam;
	int lanean, laneao, laneap, laneaq, lanear, laneas, laneat, laneau, laneav, laneaw, laneax, laneay;
	int laneaz, laneb, lanebA, lanebB, lanebC, lanebD, lanebE, lanebG, lanebH, lanebI, lanebJ, lanebK;
	int lanebL, lanebM, lanebN, lanebO, lanebP, lanebQ, lanebR, lanebS, lanebT, lanebU, lanebV, lanebW;
	int lanebX, lanebY, lanebZ, laneba, lanebb, lanebc, lanebd, lanebe, lanebf, lanebg, lanebh, lanebi;
	int lanebj, lanebk, lanebl, lanebm, lanebn, lanebo, lanebp, lanebq, lanebr, lanebs, lanebu, lanebv;
	int lanebw, lanebx, laneby, lanebz, lanec, lanecA, lanecB, lanecC, lanecD, lanecE, lanecF, lanecG;
	int laneca, lanecb, lanecc, lanecd, lanece, lanecf, lanecg, lanech, laneci, lanecj, laneck, lanecl;
	int lanecm, lanecn, laneco, lanecp, lanecq, lanecr, lanecs, lanect, lanecu, lanecv, lanecw, lanecx;
	int lanecy, lanecz, laned, lanee, laneg, laneh, lanei, lanej, lanek, lanel, lanem, lanen;
	int laneo, lanep, laneq, laner, lanes, lanet, lanev, lanew, lanex, laney, lanez, m;
	/**
	 * The wire fields follow the same rule as the lanes above. They are ordinary ints that the
	 * transforms share, and each keeps its last written value until a transform overwrites it.
	 */
	int n, o, p, q, r, s, t, u, v, w, wire0, wire1;
	int wire10, wire100, wire101, wire102, wire103, wire104, wire105, wire106, wire107, wire108, wire109, wire11;
	int wire110, wire111, wire112, wire113, wire114, wire115, wire116, wire117, wire118, wire119, wire12, wire120;
	int wire121, wire122, wire123, wire124, wire125, wire126, wire127, wire128, wire129, wire13, wire130, wire131;
	int wire132, wire133, wire134, wire135, wire136, wire137, wire138, wire139, wire14, wire140, wire141, wire142;
	int wire143, wire144, wire145, wire146, wire147, wire148, wire149, wire150, wire151, wire152, wire153, wire154;
	int wire155, wire156, wire157, wire158, wire159, wire16, wire160, wire161, wire162, wire163, wire164, wire17;
	int wire18, wire2, wire20, wire21, wire22, wire23, wire24, wire25, wire26, wire27, wire28, wire29;
	int wire3, wire30, wire31, wire32, wire33, wire34, wire35, wire36, wire37, wire38, wire39, wire4;
	int wire40, wire41, wire42, wire43, wire44, wire45, wire46, wire47, wire49, wire5, wire50, wire51;
	int wire52, wire53, wire54, wire55, wire56, wire58, wire59, wire6, wire60, wire61, wire62, wire63;
	int wire64, wire65, wire66, wire67, wire68, wire69, wire70, wire71, wire72, wire73, wire74, wire75;
	int wire76, wire77, wire78, wire79, wire8, wire80, wire81, wire82, wire83, wire84, wire85, wire86;
	int wire87, wire88, wire89, wire9, wire90, wire91, wire92, wire93, wire94, wire95, wire96, wire97;
	/**
	 * A transform that depends on a field being zero must clear that field itself, because the
	 * previous transform's value stays in place.
	 */
	int wire98, wire99, x, y, z;
}
