/*
 * Runs one fixed, straight-line sequence of bitwise AND, OR, XOR and NOT steps over the lane
 * fields of a shared CipherState, with no loops, branches, arithmetic or table lookups.
 * BitsliceRound keeps the state it was built with, and transform rewrites that state's fields in
 * place while ignoring its two byte-array arguments, so callers see results only through that
 * CipherState. Because only bitwise operators are used, each bit position of a result depends only
 * on the same bit position of its operands, so every bit position is processed side by side in one
 * call. Many fields serve first as inputs and later as scratch, so the statements depend strictly
 * on their order.
 */
package unnamed;

/**
 * Although it implements BlockTransform, a call returns nothing and writes neither array; all of
 * its work lands in the CipherState fields.
 */
final class BitsliceRound implements BlockTransform{

    /**
     * Fixed for the object's lifetime; transform reads and writes only fields of this object, so
     * two instances built on the same CipherState would update the same lanes.
     */
    final CipherState state;
    
    /**
     * Keeps the given state by reference rather than copying it. Later calls to transform
     * change the object the caller passed in.
     */
    BitsliceRound(CipherState cipherState) {
        // No null check is made here; a null argument is stored and fails with a
        // NullPointerException only when transform first reads a lane.
        this.state = cipherState;
    }
    
    // Mixes the bitsliced lanes of the shared state in place; the arguments are not read.
    @Override
    public void transform(byte[] plain, byte[] cipher) {
        // Builds a temporary in laneaF from laneaD, laneci and lanebK and XORs it into laneF,
        // which keys the masks that follow. One bit traced: laneaD=1, laneaF=0 gives 1; laneci=1
        // AND NOT 1 gives 0; XOR with lanebK=1 gives 1; so that bit of laneF flips. The incoming
        // laneaD, laneaF and lanebK are read here before their fields are reassigned, so these
        // steps must stay first.
        state.laneaF = state.laneaD ^ state.laneaF;
        state.laneaF = state.laneci & ~state.laneaF;
        state.laneaF = state.lanebK ^ state.laneaF;
        state.laneF = state.laneaF ^ state.laneF;
        // laneaF becomes lanep | laneF using the updated laneF; nothing writes laneaF again until
        // it is XORed with lanecw in the lanex-keyed section, so that step sees exactly this
        // value.
        state.laneaF = state.lanep | state.laneF;
        // lanebK, laneaD and lanes describe how laneF overlaps laneal: the union, the
        // intersection, and the intersection limited to bits where laneN is 1. With laneF=1,
        // laneal=1, laneN=0 they come out as 1, 1 and 0.
        state.lanebK = state.laneal | state.laneF;
        state.laneaD = state.laneF & state.laneal;
        state.lanes = state.laneN & state.laneaD;
        // lanebZ marks bits where laneal and laneF differ and is the base of lanebX, laneW, lanece
        // and laneaR. Traced with laneal=1, laneF=0, laneN=1 (so lanebK=1): lanebZ=1, lanebX = 1 ^
        // (1 & ~1) = 1, laneW = 1 ^ (1 & 1) = 0, lanece = 0, laneaR = 1 ^ 1 = 0.
        state.lanebZ = state.laneal ^ state.laneF;
        state.lanebX = state.laneN & ~state.lanebZ;
        state.lanebX = state.lanebK ^ state.lanebX;
        // The shape x ^ (m & x) keeps x only where m is 0, so laneW equals lanebZ & ~laneN per
        // bit; the same shape appears again below, for example when lanebM is built from laneM and
        // laneE.
        state.laneW = state.laneN & state.lanebZ;
        state.laneW = state.lanebZ ^ state.laneW;
        state.lanece = state.laneN & ~state.lanebZ;
        state.laneaR = state.lanebZ ^ state.laneN;
        // laneag and lanecw split laneN by laneF; lanecw also XORs in lanebK, which still holds
        // laneal | laneF. With laneN=1, laneF=1, laneal=0: laneag=0 and lanecw = 1 ^ 1 = 0.
        state.laneag = state.laneN & ~state.laneF;
        state.lanecw = state.laneN & state.laneF;
        state.lanecw = state.lanebK ^ state.lanecw;
        // lanebK is rebuilt from the current laneaD (laneF & laneal) before laneaD is overwritten
        // with laneF & lanep; swapping these steps would XOR the wrong laneaD into lanebK.
        state.lanebK = state.laneN & state.laneF;
        state.lanebK = state.laneaD ^ state.lanebK;
        state.laneaD = state.laneF & state.lanep;
        state.lanecx = state.laneal & ~state.laneF;
        state.lanecy = state.laneN & ~state.lanecx;
        // lanecz = (laneal & ~laneF) | laneF, which equals laneal | laneF per bit; it feeds lanecA
        // and is XORed into lanebR before it is narrowed by laneN and rebased on lanebZ.
        state.lanecz = state.lanecx | state.laneF;
        state.lanecA = state.laneN & state.lanecz;
        state.lanecA = state.lanecx ^ state.lanecA;
        // lanebR keeps its incoming bits, flipped wherever laneal | laneF is 1; this value is read
        // unchanged by the laneag, lanebK and lanecE steps once lanead has been updated.
        state.lanebR = state.lanecz ^ state.lanebR;
        state.lanecz = state.laneN & state.lanecz;
        state.lanecz = state.lanebZ ^ state.lanecz;
        // lanecx is narrowed only after lanecy, lanecz and lanecA have read its first value
        // (laneal & ~laneF); the narrowed form is later ORed with lanead.
        state.lanecx = state.laneN & ~state.lanecx;
        // lanebZ's difference mask is not read after this point, so the field now takes laneal ^
        // (laneN & laneF), which is combined with lanead further down.
        state.lanebZ = state.laneN & state.laneF;
        state.lanebZ = state.laneal ^ state.lanebZ;
        state.lanecB = state.laneN & ~state.laneF;
        // lanecC = laneF & ~laneal, so lanecD = laneF & ~lanecC equals laneF & laneal; with
        // laneF=1, laneal=0 these give lanecC=1 and lanecD=0. This first lanecD is XORed into
        // lanecy and laneaH before lanecD is rebuilt.
        state.lanecC = state.laneF & ~state.laneal;
        state.lanecD = state.laneF & ~state.lanecC;
        state.lanecy = state.lanecD ^ state.lanecy;
        // laneaH absorbs laneF & laneal here; it is later inverted under laneV, XORed with lanecx
        // and carried into laneaI through lanebK.
        state.laneaH = state.lanecD ^ state.laneaH;
        state.lanecD = state.laneN & ~state.lanecC;
        // lanecC ^ (laneN & ~lanecC) equals lanecC | laneN per bit; e.g. lanecC=0, laneN=1 gives
        // 1. lanecB, lanecE and lanecF, built next from the same lanecC, are not read until lanead
        // has been updated.
        state.lanecD = state.lanecC ^ state.lanecD;
        state.lanecB = state.lanecC ^ state.lanecB;
        state.lanecE = state.laneN & ~state.lanecC;
        state.lanecE = state.laneF ^ state.lanecE;
        state.lanecF = state.lanecC ^ state.laneN;
        // lanebP absorbs laney once; the lanecG ladder, the lanebq ladder and lanez all read this
        // updated lanebP.
        state.lanebP = state.laney ^ state.lanebP;
        // lanecG runs an AND, XOR, AND-NOT, XOR ladder; its result is XORed into lanebd and the
        // new lanebd into laneL, so one flipped bit of lanecG flips the same bit of both lanes.
        state.lanecG = state.lanebP & state.lanebT;
        state.lanecG = state.laneak ^ state.lanecG;
        state.lanecG = state.laneO & ~state.lanecG;
        state.lanecG = state.laneco ^ state.lanecG;
        state.lanebd = state.lanecG ^ state.lanebd;
        state.laneL = state.lanebd ^ state.laneL;
        // lanebq is masked by laneO, XORed with laneaz and cleared wherever laneG is 1 before
        // laneaZ, itself updated through lanez from lanebP, is XORed in; the sum accumulates into
        // laneaL, which later gates many ladders.
        state.lanebq = state.lanebP ^ state.lanebq;
        state.lanebq = state.laneO & ~state.lanebq;
        state.lanebq = state.laneaz ^ state.lanebq;
        state.lanebq = state.lanebq & ~state.laneG;
        state.lanez = state.lanebP ^ state.lanez;
        state.laneaZ = state.lanez ^ state.laneaZ;
        state.lanebq = state.laneaZ ^ state.lanebq;
        state.laneaL = state.lanebq ^ state.laneaL;
        // lanea keeps its bits only where lanebz is 0 and stays in this form until it is
        // reassigned in the laneS section; the lanet step and the laneat step both read this
        // masked value.
        state.lanea = state.lanea & ~state.lanebz;
        state.lanecn = state.lanea ^ state.lanecn;
        state.lanebf = state.lanecn ^ state.lanebf;
        state.lanebf = state.laneax & ~state.lanebf;
        state.lanebf = state.laneq ^ state.lanebf;
        // laneQ is updated from the lanecn and lanebf chain, and the statements that follow are
        // keyed on it; laneQ is XOR-updated a second time after the lanebn section, and reads
        // after that point see the newer value.
        state.laneQ = state.lanebf ^ state.laneQ;
        // lanebf is reused as scratch: its earlier value is already folded into laneQ, and this
        // lanebW ^ laneQ is read when laneck is finished.
        state.lanebf = state.lanebW ^ state.laneQ;
        // Each group here masks a lane with laneQ (either & laneQ or & ~laneQ), XORs in a partner,
        // often gates the result with laneA, and in some groups ORs in lanebu. Fields such as
        // laneaC, lanebO, laneaA, laneB, lanecj and laneaa are replaced by their own masked form,
        // so their incoming values are gone after these steps.
        state.laneaC = state.laneQ & ~state.laneaC;
        state.lanebL = state.laneQ & state.lanebL;
        state.lanebL = state.lanebV ^ state.lanebL;
        state.lanebL = state.laneA & ~state.lanebL;
        state.lanebV = state.laneQ & ~state.laneI;
        state.lanebV = state.lanen ^ state.lanebV;
        state.lanebV = state.laneA & state.lanebV;
        state.lanen = state.laneQ & state.laneY;
        state.lanen = state.laneah ^ state.lanen;
        state.lanebO = state.laneQ & state.lanebO;
        state.lanebO = state.laneA & state.lanebO;
        state.lanebO = state.laneaC ^ state.lanebO;
        // ORing lanebu forces lanebO to 1 wherever lanebu is 1, regardless of the ladder; lanecj
        // and lanebV get the same gate, while laneav is instead cleared where lanebu is 1.
        state.lanebO = state.lanebu | state.lanebO;
        state.laneaA = state.laneQ & state.laneaA;
        state.laneaA = state.lanebI ^ state.laneaA;
        state.laneB = state.laneQ & state.laneB;
        state.laneB = state.laneA & ~state.laneB;
        // One bit of the lanecj ladder traced: laneQ=1, lanecj=0 gives 1; XOR lanebW=1 gives 0;
        // laneA=1 AND NOT 0 gives 1; XOR laneaA=0 gives 1; OR lanebu=0 leaves 1.
        state.lanecj = state.laneQ & ~state.lanecj;
        state.lanecj = state.lanebW ^ state.lanecj;
        state.lanecj = state.laneA & ~state.lanecj;
        state.lanecj = state.laneaA ^ state.lanecj;
        state.lanecj = state.lanebu | state.lanecj;
        state.laneaa = state.laneQ & ~state.laneaa;
        state.laneaa = state.lanebH ^ state.laneaa;
        // laneaa feeds lanebL, lanebL feeds lanecj, and lanecj is XORed into laneh, so each of the
        // three contributes to laneh.
        state.lanebL = state.laneaa ^ state.lanebL;
        state.lanecj = state.lanebL ^ state.lanecj;
        state.laneh = state.lanecj ^ state.laneh;
        // laneaD, last set to laneF & lanep, becomes laneh & ~laneaD and is not written again
        // until the lanex section XORs it with laneaF.
        state.laneaD = state.laneh & ~state.laneaD;
        // The new laneh is compared with laneL: lanecj is laneh only, lanebL is either, laneaa =
        // (laneL | laneh) & ~laneL also equals laneh & ~laneL, lanebH is both, laneaA is laneL
        // only. With laneh=1, laneL=0: lanecj=1, lanebL=1, laneaa=1, lanebH=0, laneaA=0. These
        // masks are read when laneaj is combined with laneh.
        state.lanecj = state.laneh & ~state.laneL;
        state.lanebL = state.laneL | state.laneh;
        state.laneaa = state.lanebL & ~state.laneL;
        state.lanebH = state.laneh & state.laneL;
        state.laneaA = state.laneL & ~state.laneh;
        // lanebV, already gated by laneA, absorbs laneaB, is forced to 1 where lanebu is 1, then
        // takes the lanebg ladder; the sum goes into laneV, which gates the lanead section.
        state.laneaB = state.laneQ & state.laneaB;
        state.laneaB = state.lanebc ^ state.laneaB;
        state.lanebV = state.laneaB ^ state.lanebV;
        state.lanebV = state.lanebu | state.lanebV;
        state.lanebg = state.laneQ & ~state.lanebg;
        state.lanebg = state.lanebm ^ state.lanebg;
        state.lanebg = state.laneA & state.lanebg;
        state.lanebg = state.lanen ^ state.lanebg;
        state.lanebV = state.lanebg ^ state.lanebV;
        state.laneV = state.lanebV ^ state.laneV;
        // laneaH is inverted under the new laneV: only bits where laneV is 1 and laneaH is 0 come
        // out as 1.
        state.laneaH = state.laneV & ~state.laneaH;
        // laneck is finished with lanebf (lanebW ^ laneQ) and XORed into laneav, which is first
        // cleared where lanebu is 1; lanecf then absorbs laneav.
        state.laneck = state.laneQ & state.laneck;
        state.laneck = state.laneJ ^ state.laneck;
        state.laneck = state.laneA & state.laneck;
        state.laneck = state.lanebf ^ state.laneck;
        state.lanebM = state.laneQ & ~state.lanebM;
        state.lanebM = state.lanebo ^ state.lanebM;
        state.laneav = state.laneQ & ~state.laneav;
        state.laneav = state.lanear ^ state.laneav;
        state.laneav = state.laneA & ~state.laneav;
        state.laneav = state.lanebM ^ state.laneav;
        state.laneav = state.laneav & ~state.lanebu;
        state.laneav = state.laneck ^ state.laneav;
        state.lanecf = state.laneav ^ state.lanecf;
        // laneav is reset to lanecf | lanebE and keeps that value until it is XORed with lanebR in
        // the lanebn section.
        state.laneav = state.lanecf | state.lanebE;
        // laned keeps its own bits only where laneQ is 0 and then XORs lanebI; laned, laneB and
        // lanebO are chained by XOR into lanev.
        state.laned = state.laned & ~state.laneQ;
        state.laned = state.lanebI ^ state.laned;
        state.laneB = state.laned ^ state.laneB;
        state.lanebO = state.laneB ^ state.lanebO;
        state.lanev = state.lanebO ^ state.lanev;
        // lanet is cleared where the masked lanea is 1, inverted under lanebn and XORed with
        // lanebB; laneby carries it into laneM.
        state.lanet = state.lanet & ~state.lanea;
        state.lanet = state.lanebn & ~state.lanet;
        state.lanet = state.lanebB ^ state.lanet;
        state.laneby = state.lanet ^ state.laneby;
        // laneM is updated here and keys the long section that follows; laneM is XOR-updated again
        // after the lanebn section, and statements there read the newer value.
        state.laneM = state.laneby ^ state.laneM;
        // laneby is rebuilt from the new laneM and laneR, then split by laneac: lanet keeps the
        // bits where laneac is 0, and laneby is forced to 1 where laneac is 1. With laneby=1,
        // laneac=1: lanet=0, laneby=1.
        state.laneby = state.laneM & ~state.laneao;
        state.laneby = state.laneR ^ state.laneby;
        state.lanet = state.laneby & ~state.laneac;
        state.laneby = state.laneac | state.laneby;
        // Lanes in this section take laneM ANDed, AND-NOTed or ORed with another lane, XOR in a
        // partner, and are then often gated by laneac, laneay, lanebC, laneae or laneU before
        // being summed into a result lane.
        state.lanebB = state.lanecb ^ state.laneM;
        state.lanebO = state.lanebB & ~state.laneac;
        state.lanebh = state.lanebB ^ state.lanebh;
        state.laneB = state.lanebv ^ state.laneM;
        state.laneB = state.laneB & ~state.laneac;
        state.laned = state.laneM & state.laneci;
        state.laned = state.laneR ^ state.laned;
        // laneaK, lanebN, laneaM, laneaf and lanebU are each ORed with laneM using their own
        // incoming value, so each must be read before its field is reused; laneaK, for instance,
        // is later rebuilt as lanebJ ^ (laneM & laneci).
        state.laneaK = state.laneaK | state.laneM;
        state.laneaK = state.laner ^ state.laneaK;
        state.lanebN = state.laneM | state.lanebN;
        state.lanebN = state.laneba ^ state.lanebN;
        state.lanebN = state.lanebC | state.lanebN;
        state.laneba = state.laneaf ^ state.laneM;
        state.laneaW = state.laneba ^ state.laneaW;
        state.laneba = state.laneM & ~state.laneci;
        state.laneba = state.lanecb ^ state.laneba;
        state.laneaM = state.laneaM | state.laneM;
        state.laneaM = state.laneaS ^ state.laneaM;
        state.laner = state.laneaq | state.laneM;
        state.laner = state.lanebC | state.laner;
        // lanebI = laneM & laneR is kept for the laneaf ladder further down, while laneck takes
        // the part of it where laneac is 0.
        state.lanebI = state.laneM & state.laneR;
        state.laneck = state.lanebI & ~state.laneac;
        state.lanebM = state.laneM & state.laneE;
        state.lanebM = state.laneE ^ state.lanebM;
        state.lanebO = state.lanebM ^ state.lanebO;
        state.lanebM = state.laneM & ~state.laneaN;
        state.lanebM = state.laneR ^ state.lanebM;
        state.lanet = state.lanebM ^ state.lanet;
        state.lanet = state.laneay | state.lanet;
        state.lanebQ = state.laneM & state.lanebQ;
        state.lanebQ = state.lanebw ^ state.lanebQ;
        // lanebM runs a six-step ladder (AND-NOT by laneM, XOR laneaO, clear where lanebC, XOR
        // lanebj, AND-NOT under laneae, XOR laneaW) and is folded into lanebi, which later gates
        // the laneav, laneae, lanecA, lanecr, lanebM, laneaR and lanebS ladders.
        state.lanebM = state.lanebD & ~state.laneM;
        state.lanebM = state.laneaO ^ state.lanebM;
        state.lanebM = state.lanebM & ~state.lanebC;
        state.lanebM = state.lanebj ^ state.lanebM;
        state.lanebM = state.laneae & ~state.lanebM;
        state.lanebM = state.laneaW ^ state.lanebM;
        state.lanebi = state.lanebM ^ state.lanebi;
        state.lanebM = state.laneM & state.laneE;
        state.lanebM = state.lanebM & ~state.laneac;
        // laneaW is cleared where laneac is 1, XORed with laneba, cleared where laneay is 1, XORed
        // with laned, and finally forced to 1 where laneU is 1.
        state.laneaW = state.laneM & ~state.laneE;
        state.laneaW = state.laneR ^ state.laneaW;
        state.laneaW = state.laneaW & ~state.laneac;
        state.laneaW = state.laneba ^ state.laneaW;
        state.laneaW = state.laneaW & ~state.laneay;
        state.laneaW = state.laned ^ state.laneaW;
        state.laneaW = state.laneU | state.laneaW;
        // laner takes laneM & lanebw XOR its earlier value (laneaq | laneM, forced to 1 where
        // lanebC is 1) and is ANDed with laneae; it is next XORed with laneaS before laneD absorbs
        // it.
        state.laned = state.laneM & state.lanebw;
        state.laner = state.laned ^ state.laner;
        state.laner = state.laneae & state.laner;
        // laned is rebuilt as lanebJ ^ (laneM & ~laneci); laneba = laneac | laned is kept
        // untouched until it meets lanebB at the end of this section.
        state.laned = state.laneM & ~state.laneci;
        state.laned = state.lanebJ ^ state.laned;
        state.laneba = state.laneac | state.laned;
        state.lanebM = state.laned ^ state.lanebM;
        // lanebU is ORed with laneM from its own incoming value, XORed with laneaJ, cleared where
        // lanebC is 1 and XORed with laneaK; laneaK must be read here before it is rebuilt just
        // below.
        state.lanebU = state.lanebU | state.laneM;
        state.lanebU = state.laneaJ ^ state.lanebU;
        state.lanebU = state.lanebU & ~state.lanebC;
        state.lanebU = state.laneaK ^ state.lanebU;
        state.laneaK = state.laneM & state.laneci;
        state.laneaK = state.lanebJ ^ state.laneaK;
        // laneB, cleared earlier where laneac was 1, takes laneaK, is forced to 1 where laneay is
        // 1, takes lanebO and is forced to 1 where laneU is 1; it then waits for laneby before
        // laneaj absorbs it.
        state.laneB = state.laneaK ^ state.laneB;
        state.laneB = state.laneay | state.laneB;
        state.laneB = state.lanebO ^ state.laneB;
        state.laneB = state.laneB | state.laneU;
        state.lanebO = state.laneM & state.lanecb;
        state.lanebO = state.lanebJ ^ state.lanebO;
        // lanean is used twice: first as laneas ^ (laneM & lanean), folded into lanebN, then as
        // lanecb ^ (laneM & ~lanebJ), XORed into lanebS and laneck and read again by laneaN.
        state.lanean = state.laneM & state.lanean;
        state.lanean = state.laneas ^ state.lanean;
        state.lanebN = state.lanean ^ state.lanebN;
        state.lanean = state.laneM & ~state.lanebJ;
        state.lanean = state.lanecb ^ state.lanean;
        state.lanebS = state.lanean ^ state.lanebS;
        state.laneck = state.lanean ^ state.laneck;
        state.laneck = state.laneck & ~state.laneay;
        // laneaf is ORed with laneM from its own value, XORed with laneas, forced to 1 where
        // lanebC is 1, XORed with laneaM, ANDed with laneae and XORed with lanebN; the result is
        // folded into laneZ.
        state.laneaf = state.laneaf | state.laneM;
        state.laneaf = state.laneas ^ state.laneaf;
        state.laneaf = state.lanebC | state.laneaf;
        state.laneaf = state.laneaM ^ state.laneaf;
        state.laneaf = state.laneae & state.laneaf;
        state.laneaf = state.lanebN ^ state.laneaf;
        state.laneZ = state.laneaf ^ state.laneZ;
        // laneaf is reused as laneaN ^ (laneM & laneE); laneaN is derived from it before laneaf is
        // ORed with laneac, so these two branches must keep this order.
        state.laneaf = state.laneM & state.laneE;
        state.laneaf = state.laneaN ^ state.laneaf;
        state.laneaN = state.laneac & ~state.laneaf;
        state.laneaN = state.lanean ^ state.laneaN;
        state.laneaN = state.laneaN & ~state.laneay;
        state.laneaN = state.lanebM ^ state.laneaN;
        state.laneaN = state.laneU | state.laneaN;
        state.laneaf = state.laneac | state.laneaf;
        state.laneaf = state.lanebI ^ state.laneaf;
        state.laneaf = state.laneay | state.laneaf;
        state.laneaf = state.lanebS ^ state.laneaf;
        state.laneaf = state.laneaf & ~state.laneU;
        // lanebS, lanet and laneaW, each built in its own branch above, meet here: lanet takes
        // lanebS, laneaW takes lanet, and lanej absorbs laneaW.
        state.lanebS = state.laneM & ~state.laneao;
        state.lanebS = state.laneac | state.lanebS;
        state.lanebS = state.lanebO ^ state.lanebS;
        state.lanet = state.lanebS ^ state.lanet;
        state.laneaW = state.lanet ^ state.laneaW;
        state.lanej = state.laneaW ^ state.lanej;
        // laneaW now holds lanej ^ lanebE and keeps it until the lanebl section reads it. lanebM =
        // lanej ^ (lanebE & lanej) equals lanej & ~lanebE, so lanej=1, lanebE=1 gives 0; lanet
        // combines it with laneaW & ~laneal and is inverted under laneaL.
        state.laneaW = state.lanej ^ state.lanebE;
        state.lanet = state.laneaW & ~state.laneal;
        // lanebS and lanebI get the same value, lanebE & ~lanej: lanebS feeds lanebO now and
        // lanebM much later, while lanebI is kept until it is XORed with lanebl.
        state.lanebS = state.lanebE & ~state.lanej;
        state.lanebO = state.lanebS & state.laneal;
        state.lanebI = state.lanebE & ~state.lanej;
        state.lanebM = state.lanebE & state.lanej;
        state.lanebM = state.lanej ^ state.lanebM;
        state.lanet = state.lanebM ^ state.lanet;
        state.lanet = state.laneaL & ~state.lanet;
        // lanebD is inverted under laneM from its own value, XORed with lanebw, forced to 1 where
        // lanebC is 1, XORed with lanebQ, inverted under laneae and XORed with lanebU; lanead
        // absorbs it.
        state.lanebD = state.laneM & ~state.lanebD;
        state.lanebD = state.lanebw ^ state.lanebD;
        state.lanebD = state.lanebC | state.lanebD;
        state.lanebD = state.lanebQ ^ state.lanebD;
        state.lanebD = state.laneae & ~state.lanebD;
        state.lanebD = state.lanebU ^ state.lanebD;
        state.lanead = state.lanebD ^ state.lanead;
        // With lanead updated, the masks prepared from laneF, laneal and laneN are each combined
        // with lanead, gated by laneV and then by laneaL; this yields the updates to laneaI, lanek
        // and lanebu and a new lanecF.
        state.lanebK = state.lanebK & state.lanead;
        state.lanebK = state.lanebX ^ state.lanebK;
        state.lanebK = state.laneV & ~state.lanebK;
        state.lanecx = state.lanead | state.lanecx;
        state.lanecx = state.lanebX ^ state.lanecx;
        state.laneaH = state.lanecx ^ state.laneaH;
        state.laneag = state.laneag & ~state.lanead;
        state.laneag = state.lanebR ^ state.laneag;
        state.laneag = state.laneV & state.laneag;
        state.lanecx = state.lanecy & state.lanead;
        state.lanecx = state.lanece ^ state.lanecx;
        state.lanebK = state.lanecx ^ state.lanebK;
        state.lanebK = state.laneaL & ~state.lanebK;
        state.lanebK = state.laneaH ^ state.lanebK;
        // laneaI absorbs lanebK, built from lanecx and lanece under laneV and laneaL plus the
        // laneaH chain; laneaI later gates the laney section.
        state.laneaI = state.lanebK ^ state.laneaI;
        state.lanebK = state.lanead & state.lanebR;
        state.lanebK = state.laneal ^ state.lanebK;
        state.lanecF = state.lanead & ~state.lanecF;
        state.lanecF = state.lanei ^ state.lanecF;
        state.lanecF = state.laneV & ~state.lanecF;
        state.lanecC = state.lanecC & state.lanead;
        state.lanecC = state.lanecA ^ state.lanecC;
        state.lanecC = state.laneV & ~state.lanecC;
        state.lanecC = state.lanebK ^ state.lanecC;
        state.lanebK = state.lanecB & state.lanead;
        state.lanebK = state.lanecD ^ state.lanebK;
        state.lanebK = state.laneV & state.lanebK;
        state.lanecD = state.lanead | state.laneal;
        state.lanecD = state.laneaR ^ state.lanecD;
        state.lanecA = state.lanead & ~state.laneaR;
        state.lanecA = state.lanebZ ^ state.lanecA;
        state.lanecA = state.laneV & state.lanecA;
        state.lanecA = state.lanecD ^ state.lanecA;
        state.lanecE = state.lanecE & ~state.lanead;
        state.lanecE = state.lanebR ^ state.lanecE;
        state.lanecy = state.lanead & ~state.lanecy;
        state.lanecy = state.laneal ^ state.lanecy;
        state.lanecF = state.lanecy ^ state.lanecF;
        state.lanecF = state.laneaL & ~state.lanecF;
        state.lanecF = state.lanecA ^ state.lanecF;
        // lanecF is XORed with laneae as it stands now, before laneae is reassigned in the lanebn
        // section; this lanecF is later paired with lanew.
        state.lanecF = state.lanecF ^ state.laneae;
        state.lanecw = state.lanead & ~state.lanecw;
        state.lanecw = state.laneaR ^ state.lanecw;
        state.laneag = state.lanecw ^ state.laneag;
        state.lanes = state.lanes & state.lanead;
        state.lanes = state.laneW ^ state.lanes;
        state.lanebK = state.lanes ^ state.lanebK;
        state.lanebK = state.laneaL & ~state.lanebK;
        state.lanebK = state.lanecC ^ state.lanebK;
        // lanek absorbs lanebK, which combines lanes (laneW ^ (lanes & lanead)) with the
        // lanecB/lanecD term under laneV, gated by laneaL and XORed with lanecC.
        state.lanek = state.lanebK ^ state.lanek;
        state.lanecB = state.lanecB & state.lanead;
        state.lanecB = state.lanecz ^ state.lanecB;
        state.lanecB = state.laneV & ~state.lanecB;
        state.lanecB = state.lanecE ^ state.lanecB;
        state.lanecB = state.laneaL & state.lanecB;
        state.lanecB = state.laneag ^ state.lanecB;
        // lanebu is updated here; the earlier gates on lanebO, lanecj, lanebV and laneav used its
        // old value, while later gates, as on laneaw and in the final laneA section, read this
        // one.
        state.lanebu = state.lanecB ^ state.lanebu;
        // laneaS and laneaq are inverted under laneM from their own values and XORed with a
        // partner; laneaS is cleared where lanebC is 1, and laneaq is ANDed with laneac and XORed
        // with lanebB before lanebB is rebuilt.
        state.laneaS = state.laneM & ~state.laneaS;
        state.laneaS = state.laneaq ^ state.laneaS;
        state.laneaS = state.laneaS & ~state.lanebC;
        state.laneaq = state.laneM & ~state.laneE;
        state.laneaq = state.lanebJ ^ state.laneaq;
        state.laneaq = state.laneaq & state.laneac;
        state.laneaq = state.lanebB ^ state.laneaq;
        state.lanebB = state.laneM & ~state.laneci;
        state.lanebB = state.lanebv ^ state.lanebB;
        state.laneba = state.lanebB ^ state.laneba;
        state.laneck = state.laneba ^ state.laneck;
        state.laneaf = state.laneck ^ state.laneaf;
        // lanebz absorbs the laneba, laneck, laneaf chain; its old value masked lanea, and the
        // lanebn section reads this new value.
        state.lanebz = state.laneaf ^ state.lanebz;
        state.lanebv = state.laneM & state.lanebv;
        state.lanebv = state.laneE ^ state.lanebv;
        state.lanebv = state.laneac | state.lanebv;
        state.lanebv = state.laned ^ state.lanebv;
        state.lanebv = state.lanebv & ~state.laneay;
        state.lanebv = state.laneaq ^ state.lanebv;
        state.laneaN = state.lanebv ^ state.laneaN;
        // lanebr absorbs laneaN after laneaN takes lanebv, whose ladder is forced to 1 where
        // laneac is 1 and cleared where laneay is 1.
        state.lanebr = state.laneaN ^ state.lanebr;
        state.laneaN = state.lanebr | state.laneH;
        state.lanebv = state.lanebY & ~state.lanebr;
        // laneao is inverted under laneM from its own value and XORed with lanebx; laneby takes
        // it, is forced to 1 where laneay is 1, takes lanebh and is XORed into laneB, which laneaj
        // then absorbs.
        state.laneao = state.laneM & ~state.laneao;
        state.laneao = state.lanebx ^ state.laneao;
        state.laneby = state.laneao ^ state.laneby;
        state.laneby = state.laneay | state.laneby;
        state.laneby = state.lanebh ^ state.laneby;
        state.laneB = state.laneby ^ state.laneB;
        state.laneaj = state.laneB ^ state.laneaj;
        // laneaj is compared with laneh, laneL and the laneh/laneL masks. With laneaj=1, laneh=1,
        // laneL=0 (so lanebH=0, lanebL=1): laneB=0, laneby = 1 ^ 0 = 1, lanebh=0, laneao = 1 ^ 1 =
        // 0.
        state.laneB = state.laneaj & ~state.laneh;
        state.laneby = state.laneaj & state.laneh;
        state.laneby = state.laneL ^ state.laneby;
        state.lanebh = state.laneaj & state.lanebH;
        state.laneao = state.laneaj & state.laneh;
        state.laneao = state.lanebL ^ state.laneao;
        state.lanebx = state.laneF & ~state.laneaj;
        state.laneaq = state.laneaj & ~state.lanep;
        state.laned = state.laneaj & state.laneaA;
        state.laned = state.lanebH ^ state.laned;
        state.laneaf = state.laneaj & ~state.laneh;
        state.laneaf = state.lanebH ^ state.laneaf;
        state.laneck = state.laneaj & ~state.laneL;
        state.laneck = state.lanebL ^ state.laneck;
        state.laneba = state.laneaa ^ state.laneaj;
        // lanebB = laneaj | laneF, so lanebJ = lanebB & ~laneF equals laneaj & ~laneF and lanecz =
        // laneF & ~(laneaj & laneF) equals laneF & ~laneaj. With laneaj=0, laneF=1, lanep=0:
        // lanebB=1, lanebJ=0, lanecB=1, laneag=1, lanecE=0, lanecz=1, lanebK=1, lanecC=1. These
        // feed the lanex section.
        state.lanebB = state.laneaj | state.laneF;
        state.lanebJ = state.lanebB & ~state.laneF;
        state.lanecB = state.lanep | state.lanebB;
        state.laneag = state.lanebB & ~state.lanep;
        state.lanecE = state.laneaj & state.laneF;
        state.lanecz = state.laneF & ~state.lanecE;
        state.lanebK = state.lanecz & ~state.lanep;
        state.lanecC = state.lanep | state.lanecz;
        state.lanes = state.lanebL ^ state.laneaj;
        state.laneW = state.laneaj & state.laneh;
        state.lanecw = state.laneaj ^ state.laneF;
        state.laneaR = state.laneaj & ~state.lanebH;
        state.laneaR = state.laneh ^ state.laneaR;
        state.laneaa = state.laneaj & ~state.laneaa;
        state.laneaa = state.laneL ^ state.laneaa;
        state.lanecA = state.laneaj & state.laneaA;
        state.lanecA = state.laneh ^ state.lanecA;
        state.lanecy = state.laneaj & ~state.laneF;
        state.lanecy = state.lanecy & ~state.lanep;
        state.lanebR = state.laneaj & state.lanecj;
        state.lanebR = state.lanebH ^ state.lanebR;
        state.lanecD = state.laneaj & state.laneh;
        state.lanecD = state.lanebH ^ state.lanecD;
        // lanebH's mask is already consumed by the laneaj steps, so it is reused as lanebj ^
        // (laneM & ~laneE); it joins laneaS and laner, and laneD absorbs the sum.
        state.lanebH = state.laneM & ~state.laneE;
        state.lanebH = state.lanebj ^ state.lanebH;
        state.laneaS = state.lanebH ^ state.laneaS;
        state.laner = state.laneaS ^ state.laner;
        state.laneD = state.laner ^ state.laneD;
        // Lanes here are split by laneD (x & ~laneD or laneD & x), XORed with a partner, then
        // cleared or forced to 1 by laneab, and some are inverted under laneT. One bit of lanes:
        // lanebh=1, laneD=0 gives 1; XOR laneL=1 gives 0; cleared by laneab stays 0.
        state.laner = state.laneD & ~state.laneh;
        state.laner = state.laneby ^ state.laner;
        state.lanecA = state.lanecA & ~state.laneD;
        state.lanecA = state.lanes ^ state.lanecA;
        state.lanes = state.lanebh & ~state.laneD;
        state.lanes = state.laneL ^ state.lanes;
        state.lanes = state.lanes & ~state.laneab;
        state.lanebR = state.lanebR & ~state.laneD;
        state.lanebR = state.laneW ^ state.lanebR;
        state.lanebL = state.lanebL | state.laneD;
        state.lanebL = state.laneao ^ state.lanebL;
        state.lanebL = state.lanebL & ~state.laneab;
        state.laneao = state.lanecD & ~state.laneD;
        state.laneao = state.laneaA ^ state.laneao;
        state.laneao = state.laneao & ~state.laneab;
        state.laneaA = state.lanecj & ~state.laneD;
        state.laneaA = state.lanecD ^ state.laneaA;
        state.laneaA = state.laneaA & ~state.laneab;
        state.laneaA = state.lanebR ^ state.laneaA;
        // laneaA is inverted under laneT twice here: the first value goes through laneck into
        // lanec, and the second, rebuilt from lanebR, is combined with laneB and folded into
        // lanew.
        state.laneaA = state.laneT & ~state.laneaA;
        state.lanebR = state.laneD & ~state.laneh;
        state.lanebR = state.lanecj ^ state.lanebR;
        state.lanecj = state.laned & ~state.laneD;
        state.lanecj = state.laneaa ^ state.lanecj;
        state.laneao = state.lanecj ^ state.laneao;
        state.laneao = state.laneT & ~state.laneao;
        state.lanecj = state.lanev & ~state.laneD;
        state.laneaa = state.laneD | state.laneba;
        state.laneaa = state.laneaa & ~state.laneab;
        state.laneck = state.laneck | state.laneD;
        state.laneck = state.laneaf ^ state.laneck;
        state.laneck = state.laneab | state.laneck;
        state.laneck = state.laner ^ state.laneck;
        state.laneaA = state.laneck ^ state.laneaA;
        state.lanec = state.laneaA ^ state.lanec;
        state.laneaA = state.laneD & state.laneB;
        state.laneaA = state.laneaA & ~state.laneab;
        state.laneaA = state.lanebR ^ state.laneaA;
        state.laneaA = state.laneT & ~state.laneaA;
        state.lanebR = state.laneaR & ~state.laneD;
        state.lanebR = state.laneby ^ state.lanebR;
        state.laneaa = state.lanebR ^ state.laneaa;
        state.laneao = state.laneaa ^ state.laneao;
        // lanecd absorbs laneao, built from laneaa, lanebR and the laneT-gated lanecj term; lanecd
        // later partners laneG and laneay in their masks.
        state.lanecd = state.laneao ^ state.lanecd;
        state.lanebh = state.laneD & ~state.lanebh;
        state.lanebh = state.laneaR ^ state.lanebh;
        state.lanes = state.lanebh ^ state.lanes;
        state.laneba = state.laneD & ~state.laneba;
        state.laneba = state.laneby ^ state.laneba;
        state.lanebL = state.laneba ^ state.lanebL;
        state.lanebL = state.laneT & ~state.lanebL;
        state.lanebL = state.lanes ^ state.lanebL;
        // lanee absorbs lanebL, which is the laneba term inverted under laneT and XORed with
        // lanes; lanee later pairs with laneY and with laneA.
        state.lanee = state.lanebL ^ state.lanee;
        state.laneB = state.laneD & state.laneB;
        state.laneB = state.laned ^ state.laneB;
        state.laneB = state.laneab | state.laneB;
        state.laneB = state.lanecA ^ state.laneB;
        state.laneaA = state.laneB ^ state.laneaA;
        state.lanew = state.laneaA ^ state.lanew;
        // The new lanew is compared with lanecF: laneaA and laned are either, laneB is exactly
        // one, lanecA is lanecF only, lanebL is lanew only, lanes and laneba are both. With
        // lanecF=1, lanew=0: laneaA=1, laneB=1, lanecA=1, laned=1, lanebL=0, lanes=0, laneba=0.
        // laneo is later combined with these.
        state.laneaA = state.lanecF | state.lanew;
        state.laneB = state.lanecF ^ state.lanew;
        state.lanecA = state.lanecF & ~state.lanew;
        state.laned = state.lanecA | state.lanew;
        state.lanebL = state.lanew & ~state.lanecF;
        state.lanes = state.lanew & ~state.lanebL;
        state.laneba = state.lanew & state.lanecF;
        // laneat takes the masked lanea, lanebk is inverted under lanebn and XORed with laneaQ,
        // and laneaY then laneS absorb the result.
        state.laneat = state.lanea ^ state.laneat;
        state.lanebk = state.laneat ^ state.lanebk;
        state.lanebk = state.lanebn & ~state.lanebk;
        state.lanebk = state.laneaQ ^ state.lanebk;
        state.laneaY = state.lanebk ^ state.laneaY;
        state.laneS = state.laneaY ^ state.laneS;
        // laneS is compared with lanebC and lanebs, and the results are gated by laneae (AND or
        // AND-NOT), laneK (OR or AND-NOT) and lanebe (OR or AND-NOT); the section ends in updates
        // to laneca, laneau, lanecg and then lanex.
        state.laneaY = state.laneS & ~state.lanebC;
        state.lanebk = state.laneaY & ~state.lanebs;
        state.laneaY = state.laneaY & ~state.lanebs;
        state.laneaQ = state.lanebC | state.laneS;
        state.laneat = state.lanebs | state.laneaQ;
        // laneat = (lanebs | laneaQ) ^ laneaQ equals lanebs & ~laneaQ; lanebs=1, laneaQ=0 gives 1,
        // and laneaQ=1 gives 0 whatever lanebs is.
        state.laneat = state.laneaQ ^ state.laneat;
        state.laneaE = state.laneat ^ state.laneaE;
        state.laneaE = state.laneK | state.laneaE;
        state.laneat = state.laneaQ & ~state.lanebC;
        state.laneat = state.lanebs | state.laneat;
        state.laneaY = state.laneaQ ^ state.laneaY;
        state.laneaY = state.laneae & ~state.laneaY;
        state.laneaY = state.lanebC ^ state.laneaY;
        state.lanecg = state.laneaY ^ state.lanecg;
        state.lanecg = state.lanebe | state.lanecg;
        state.laneaY = state.lanebC & ~state.laneS;
        state.laneaV = state.laneaY ^ state.laneaV;
        state.laneaV = state.laneae & state.laneaV;
        state.laneaE = state.laneaV ^ state.laneaE;
        state.laneaE = state.laneaE & ~state.lanebe;
        state.laneaV = state.laneaY & ~state.lanebs;
        state.laneaV = state.laneaV & ~state.laneae;
        state.laneaV = state.laneK | state.laneaV;
        state.laneaY = state.laneaY & ~state.lanebs;
        state.laneaY = state.laneaQ ^ state.laneaY;
        state.laneaX = state.laneaY ^ state.laneaX;
        state.laneaX = state.laneK | state.laneaX;
        // laneaY now holds laneS ^ lanebC and keeps it until lanebs is rebuilt near the end of
        // transform, which reads this value.
        state.laneaY = state.laneS ^ state.lanebC;
        state.lanea = state.lanebs | state.laneaY;
        state.lanea = state.laneaQ ^ state.lanea;
        state.laneby = state.laneae & ~state.lanea;
        state.lanebk = state.laneaY ^ state.lanebk;
        state.lanebk = state.laneae | state.lanebk;
        state.lanebh = state.laneS & state.lanebC;
        state.laneau = state.lanebh ^ state.laneau;
        state.laneau = state.laneK | state.laneau;
        state.laneaR = state.lanebh & ~state.lanebs;
        state.laneaR = state.laneaQ ^ state.laneaR;
        state.laneaR = state.laneK | state.laneaR;
        state.laneao = state.lanebs | state.lanebh;
        // laneao = (lanebs | lanebh) ^ lanebh equals lanebs & ~lanebh, the same shape as laneat
        // above.
        state.laneao = state.lanebh ^ state.laneao;
        state.lanech = state.laneao ^ state.lanech;
        state.lanech = state.laneK | state.lanech;
        state.laneao = state.lanebh & state.laneae;
        state.laneaa = state.lanebs | state.lanebh;
        state.laneaa = state.laneaY ^ state.laneaa;
        state.laneao = state.laneaa ^ state.laneao;
        state.laneaV = state.laneao ^ state.laneaV;
        state.laneao = state.lanebC & ~state.lanebh;
        state.laneaa = state.lanebs | state.laneao;
        state.laneaa = state.laneae & ~state.laneaa;
        state.lanebR = state.lanebs | state.laneao;
        state.lanebR = state.laneaQ ^ state.lanebR;
        state.laneaa = state.lanebR ^ state.laneaa;
        state.laneaR = state.laneaa ^ state.laneaR;
        state.laneaR = state.laneaR & ~state.lanebe;
        state.laneat = state.laneao ^ state.laneat;
        state.laneca = state.laneat ^ state.laneca;
        state.laneau = state.laneca ^ state.laneau;
        state.lanecg = state.laneau ^ state.lanecg;
        state.lanex = state.lanecg ^ state.lanex;
        // lanecg is reused as lanebJ ^ lanex; the following steps combine lanex with the laneaj,
        // laneF and lanep masks, gate them with laneh and laneN, and lead into updates to laneG
        // and, through lanecC and laneaq, laneY.
        state.lanecg = state.lanebJ ^ state.lanex;
        state.laneau = state.lanep | state.lanecg;
        state.laneca = state.lanecg & state.lanep;
        state.laneca = state.lanecg ^ state.laneca;
        state.laneca = state.laneh & ~state.laneca;
        state.lanecg = state.lanex & ~state.lanecE;
        state.lanecg = state.lanebB ^ state.lanecg;
        state.laneaq = state.lanecg ^ state.laneaq;
        state.laneaq = state.laneh & ~state.laneaq;
        state.laneao = state.lanex & state.lanecw;
        state.laneao = state.lanebB ^ state.laneao;
        state.laneao = state.lanep | state.laneao;
        state.laneaa = state.lanex & ~state.lanebB;
        state.laneaa = state.lanebx ^ state.laneaa;
        state.laneau = state.laneaa ^ state.laneau;
        state.laneau = state.laneh & ~state.laneau;
        state.laneaa = state.lanex & state.laneaj;
        state.laneao = state.laneaa ^ state.laneao;
        state.laneau = state.laneao ^ state.laneau;
        state.laneau = state.laneN & state.laneau;
        state.laneao = state.lanex & ~state.lanecE;
        state.laneao = state.lanebx ^ state.laneao;
        state.lanecy = state.laneao ^ state.lanecy;
        state.laneaq = state.lanecy ^ state.laneaq;
        state.laneaq = state.laneN & state.laneaq;
        state.lanecy = state.lanex & state.laneaj;
        state.lanecy = state.laneF ^ state.lanecy;
        state.lanebK = state.lanecy ^ state.lanebK;
        state.lanebK = state.laneh & state.lanebK;
        state.lanecy = state.lanex & ~state.lanebB;
        state.lanecy = state.lanebJ ^ state.lanecy;
        state.lanebK = state.lanecy ^ state.lanebK;
        state.lanebK = state.laneN & ~state.lanebK;
        state.lanecw = state.lanex & ~state.lanecw;
        state.lanecw = state.lanecE ^ state.lanecw;
        state.laneag = state.lanecw ^ state.laneag;
        state.lanecw = state.lanex & state.lanebB;
        state.lanecw = state.lanecz ^ state.lanecw;
        state.lanecC = state.lanecw ^ state.lanecC;
        state.lanecC = state.laneh & state.lanecC;
        // laneaF, still lanep | laneF from the start, and laneaD, still laneh & ~laneaD, are
        // combined here with lanecw; laneaD is then rebuilt from lanex, laneaj and lanep before it
        // feeds laneG.
        state.laneaF = state.lanecw ^ state.laneaF;
        state.laneaD = state.laneaF ^ state.laneaD;
        state.lanebK = state.laneaD ^ state.lanebK;
        state.lanebK = state.lanebK ^ state.lanebs;
        state.laneaD = state.lanex & state.laneaj;
        state.laneaD = state.laneaj ^ state.laneaD;
        state.laneaD = state.laneaD & state.lanep;
        state.laneaD = state.laneh & ~state.laneaD;
        state.laneaD = state.laneag ^ state.laneaD;
        state.laneag = state.lanex & ~state.lanebB;
        state.laneag = state.lanebB ^ state.laneag;
        state.lanecB = state.laneag ^ state.lanecB;
        state.lanecB = state.laneh & state.lanecB;
        state.lanecB = state.laneN & ~state.lanecB;
        state.lanecB = state.laneaD ^ state.lanecB;
        state.laneG = state.lanecB ^ state.laneG;
        // lanecB, laneaD and laneag get the same value, laneG & ~lanecd, because each is modified
        // differently later: lanecB with lanecq, laneaD with laney and laneaQ, laneag with lanecv.
        state.lanecB = state.laneG & ~state.lanecd;
        state.laneaD = state.laneG & ~state.lanecd;
        state.laneag = state.laneG & ~state.lanecd;
        // lanebB = (lanecd | laneG) ^ laneG equals lanecd & ~laneG; with lanecd=1, laneG=0 it is
        // 1, and laneaF = lanecd | laneG is 1 as well.
        state.lanebB = state.lanecd | state.laneG;
        state.lanebB = state.laneG ^ state.lanebB;
        state.laneaF = state.lanecd | state.laneG;
        state.lanecw = state.lanex & ~state.laneaj;
        state.lanecw = state.lanebJ ^ state.lanecw;
        // lanebJ is reused as lanecw ^ lanep and passed through lanecC and laneaq into laneY.
        state.lanebJ = state.lanecw ^ state.lanep;
        state.lanecC = state.lanebJ ^ state.lanecC;
        state.laneaq = state.lanecC ^ state.laneaq;
        state.laneY = state.laneaq ^ state.laneY;
        // The new laneY is compared with lanee. With laneY=1, lanee=0: laneaq=1, lanecC=0,
        // lanebJ=1, lanecz=0, lanecE = lanee & ~lanecz = 0 (it equals lanee & laneY), lanecy=1,
        // laneao=1. lanecE, lanecy, lanecz, lanebJ and laneaq survive unchanged into the final
        // laneA section.
        state.laneaq = state.lanee | state.laneY;
        state.lanecC = state.laneY & state.lanee;
        state.lanebJ = state.laneY ^ state.lanee;
        state.lanecz = state.lanee & ~state.laneY;
        state.lanecE = state.lanee & ~state.lanecz;
        state.lanecy = state.laneY & ~state.lanee;
        state.laneao = state.lanee | state.lanecy;
        // lanecw is forced to 1 where lanep is 1 and XORed with lanecg, and the chain lanecw,
        // laneca, laneau ends in an update to laneac.
        state.lanecw = state.lanep | state.lanecw;
        state.lanecw = state.lanecg ^ state.lanecw;
        state.laneca = state.lanecw ^ state.laneca;
        state.laneau = state.laneca ^ state.laneau;
        state.laneac = state.laneau ^ state.laneac;
        // laneat is forced to 1 where laneae is 1, XORed with lanea and cleared where laneK is 1,
        // and kept until lanebs is rebuilt; lanech takes lanebh, is forced to 1 where lanebe is 1,
        // takes laneaV and is folded into lanebn.
        state.laneat = state.laneae | state.laneat;
        state.laneat = state.lanea ^ state.laneat;
        state.laneat = state.laneat & ~state.laneK;
        state.lanebh = state.laneae | state.lanebh;
        state.lanech = state.lanebh ^ state.lanech;
        state.lanech = state.lanebe | state.lanech;
        state.lanech = state.laneaV ^ state.lanech;
        state.lanebn = state.lanech ^ state.lanebn;
        // The new lanebn is compared with lanebE, lanel and lanecf, and the results are gated by
        // laneP, lanebz and lanebi. With lanebn=1, lanebE=0, lanel=1: lanech=1 and laneaV = (1 &
        // ~1) ^ 1 = 1.
        state.lanech = state.lanebn & ~state.lanebE;
        state.laneaV = state.lanech & ~state.lanel;
        state.laneaV = state.lanebn ^ state.laneaV;
        state.lanebh = state.lanecf | state.laneaV;
        state.lanebh = state.lanebn ^ state.lanebh;
        state.lanebh = state.laneP | state.lanebh;
        // laneae and lanea both become lanech & ~lanecf; laneae is extended with lanecA and gated
        // by laneP and lanebi, while lanea takes laneaa and is forced to 1 where laneP is 1.
        state.laneae = state.lanech & ~state.lanecf;
        state.lanea = state.lanech & ~state.lanecf;
        // lanecc is inverted under lanebn from its own value and XORed with laneb; laneb becomes
        // lanebz & lanecc, and laneau combines lanebn | laneap, cleared where lanebz is 1, with
        // lanecc.
        state.lanecc = state.lanebn & ~state.lanecc;
        state.lanecc = state.laneb ^ state.lanecc;
        state.laneb = state.lanebz & state.lanecc;
        state.laneau = state.lanebn | state.laneap;
        state.laneau = state.laneau & ~state.lanebz;
        state.laneau = state.lanecc ^ state.laneau;
        state.lanecc = state.lanebE & ~state.lanebn;
        state.laneca = state.lanecc & ~state.lanel;
        state.lanecw = state.laneca & ~state.lanecf;
        state.laneca = state.lanecf | state.laneca;
        // lanebA is ORed with lanebn from its own value and XORed with laneam before being folded
        // into laneb; it is then reused as lanebE | lanebn to build lanecg, lanebx, laneaa,
        // lanebR, laneaQ and laner.
        state.lanebA = state.lanebn | state.lanebA;
        state.lanebA = state.laneam ^ state.lanebA;
        state.laneb = state.lanebA ^ state.laneb;
        state.lanebA = state.lanebE | state.lanebn;
        state.lanecg = state.lanel | state.lanebA;
        state.lanebx = state.lanecf | state.lanebA;
        state.lanebx = state.lanebA ^ state.lanebx;
        state.laneaa = state.lanebA & ~state.lanel;
        state.laneaa = state.lanebE ^ state.laneaa;
        state.lanea = state.laneaa ^ state.lanea;
        state.lanea = state.laneP | state.lanea;
        state.laneaa = state.lanebA & ~state.lanel;
        state.lanebR = state.lanebA & ~state.lanel;
        state.laneaQ = state.lanebA & ~state.lanebn;
        state.laneck = state.lanel | state.laneaQ;
        state.laneck = state.lanech ^ state.laneck;
        state.laner = state.lanebA & ~state.lanel;
        state.laner = state.lanecf | state.laner;
        state.lanecm = state.lanebn & state.lanecm;
        state.lanecm = state.lanebz & ~state.lanecm;
        state.laneaf = state.lanebE & state.lanebn;
        state.lanecD = state.laneaf & ~state.lanel;
        state.lanecD = state.lanebn ^ state.lanecD;
        state.laneW = state.lanecf | state.lanecD;
        state.lanecD = state.lanecD & state.lanecf;
        state.lanecD = state.lanebn ^ state.lanecD;
        state.lanecD = state.laneP | state.lanecD;
        state.laneaS = state.lanebn & ~state.laneaf;
        state.lanebH = state.lanel | state.laneaS;
        state.lanebH = state.lanebA ^ state.lanebH;
        state.laneca = state.lanebH ^ state.laneca;
        state.lanebh = state.laneca ^ state.lanebh;
        state.lanebR = state.laneaS ^ state.lanebR;
        state.laneav = state.lanebR ^ state.laneav;
        state.laneav = state.laneav & ~state.laneP;
        state.laneav = state.lanebx ^ state.laneav;
        state.laneav = state.lanebi & ~state.laneav;
        state.lanecw = state.laneaf ^ state.lanecw;
        state.lanebx = state.laneaf & ~state.lanel;
        state.lanebx = state.lanecc ^ state.lanebx;
        state.lanecc = state.lanel | state.lanebn;
        state.lanecc = state.lanebA ^ state.lanecc;
        state.lanecc = state.lanecf & ~state.lanecc;
        state.lanecc = state.lanebn ^ state.lanecc;
        state.lanecc = state.lanecc & ~state.laneP;
        // laneg and lanecq keep only the bits where lanebn is 0, and laneaP keeps only bits where
        // both lanebn and lanebz are 1; all three wait unchanged for the lanebp, lanecr and laneaP
        // ladders.
        state.laneg = state.laneg & ~state.lanebn;
        // laneaw is ANDed with lanebn from its own value, XORed with laneaU, ANDed with lanebz,
        // XORed with lanecu, forced to 1 where lanecf is 1 and XORed with laneb; laneQ absorbs it.
        state.laneaw = state.lanebn & state.laneaw;
        state.laneaw = state.laneaU ^ state.laneaw;
        state.laneaw = state.lanebz & state.laneaw;
        state.laneaw = state.lanecu ^ state.laneaw;
        state.laneaw = state.lanecf | state.laneaw;
        state.laneaw = state.laneb ^ state.laneaw;
        // This is the second update of laneQ; laneaw and laneb are rebuilt from it with lanecE and
        // lanecy and kept unchanged until the final two steps of transform.
        state.laneQ = state.laneaw ^ state.laneQ;
        state.laneaw = state.laneQ & ~state.lanecE;
        state.laneaw = state.laneY ^ state.laneaw;
        state.laneaw = state.lanebu | state.laneaw;
        state.laneb = state.laneQ & ~state.lanecy;
        // laneaU and lanecu are reused once their first values are consumed; laneW, lanecD,
        // lanecg, laner, lanea and laneav are chained so that laneo absorbs the sum.
        state.lanecu = state.lanebE ^ state.lanebn;
        state.laneaU = state.lanecu & ~state.lanel;
        state.laneaU = state.laneaf ^ state.laneaU;
        state.laneW = state.laneaU ^ state.laneW;
        state.lanecD = state.laneW ^ state.lanecD;
        state.lanecg = state.lanecu ^ state.lanecg;
        state.laner = state.lanecg ^ state.laner;
        state.lanea = state.laner ^ state.lanea;
        state.laneav = state.lanea ^ state.laneav;
        state.laneo = state.laneav ^ state.laneo;
        // The new laneo is combined with the lanecF/lanew masks. laneav = (laneo & lanecF) ^
        // lanecF equals lanecF & ~laneo; with laneo=1, lanecF=1, lanew=0: laneav=0, laner=1, laneW
        // = 1 ^ 0 = 1.
        state.laneav = state.laneo & state.lanecF;
        state.laneav = state.lanecF ^ state.laneav;
        state.lanea = state.laneaA ^ state.laneo;
        state.laner = state.laneo & state.lanecF;
        state.laner = state.lanew ^ state.laner;
        state.lanecg = state.laneo & state.lanebL;
        state.laneW = state.laneo & ~state.lanecF;
        state.laneW = state.lanecF ^ state.laneW;
        state.laneaU = state.laneo & state.lanew;
        state.laneaU = state.lanebL ^ state.laneaU;
        state.laneaf = state.laneo & state.lanecA;
        state.laneaf = state.laned ^ state.laneaf;
        state.laned = state.laneo & state.laned;
        state.laned = state.laneba ^ state.laned;
        state.lanebA = state.laneo & ~state.laneB;
        state.lanebA = state.lanebL ^ state.lanebA;
        state.lanebR = state.laneo & ~state.lanecF;
        state.lanebR = state.lanew ^ state.lanebR;
        state.laneaS = state.laneo & ~state.lanecF;
        state.laneaS = state.lanecA ^ state.laneaS;
        state.laneca = state.laneo & state.laneB;
        state.laneca = state.laneB ^ state.laneca;
        state.lanebH = state.laneo & ~state.laneaA;
        state.lanebH = state.laneba ^ state.lanebH;
        state.laneba = state.laneo & state.lanecF;
        state.laneba = state.lanecA ^ state.laneba;
        // lanecA is rebuilt from lanecu, lanel and lanech and folded into laneae; a second lanecA,
        // gated by laneP and lanebi, goes into lanebb.
        state.lanecA = state.lanecu & ~state.lanel;
        state.lanecA = state.lanech ^ state.lanecA;
        state.laneae = state.lanecA ^ state.laneae;
        state.laneae = state.laneae & ~state.laneP;
        state.laneae = state.lanebi & ~state.laneae;
        state.lanecA = state.lanecf | state.lanecu;
        state.lanecA = state.laneaV ^ state.lanecA;
        state.lanecA = state.lanecA & ~state.laneP;
        state.lanecA = state.lanecw ^ state.lanecA;
        state.lanecA = state.lanebi & state.lanecA;
        state.lanecA = state.lanebh ^ state.lanecA;
        state.lanebb = state.lanecA ^ state.lanebb;
        // laneaa, lanecc and laneae are chained so that laneK absorbs the sum; laneK's earlier
        // value gated the laneS section.
        state.laneaa = state.lanecu ^ state.laneaa;
        state.laneaa = state.lanecf | state.laneaa;
        state.laneaa = state.laneck ^ state.laneaa;
        state.lanecc = state.laneaa ^ state.lanecc;
        state.laneae = state.lanecc ^ state.laneae;
        state.laneK = state.laneae ^ state.laneK;
        state.lanecq = state.lanecq & ~state.lanebn;
        state.laneaP = state.lanebn & state.laneaP;
        state.laneaP = state.lanebz & state.laneaP;
        // lanebp is inverted under lanebn from its own value, XORed with lanecv, ANDed with
        // lanebz, XORed with laneg and forced to 1 where lanecf is 1; it waits for lanecp before
        // laney absorbs it.
        state.lanebp = state.lanebn & ~state.lanebp;
        state.lanebp = state.lanecv ^ state.lanebp;
        state.lanebp = state.lanebz & state.lanebp;
        state.lanebp = state.laneg ^ state.lanebp;
        state.lanebp = state.lanecf | state.lanebp;
        // lanecr is ANDed with lanebn from its own value, XORed with laneaT, ANDed with lanebz,
        // XORed with lanecq, forced to 1 where lanecf is 1 and XORed with laneau; this is the
        // second update of laneM.
        state.lanecr = state.lanebn & state.lanecr;
        state.lanecr = state.laneaT ^ state.lanecr;
        state.lanecr = state.lanebz & state.lanecr;
        state.lanecr = state.lanecq ^ state.lanecr;
        state.lanecr = state.lanecf | state.lanecr;
        state.lanecr = state.laneau ^ state.lanecr;
        state.laneM = state.lanecr ^ state.laneM;
        state.lanecr = state.lanecf | state.lanebn;
        state.lanecr = state.lanebx ^ state.lanecr;
        state.lanecr = state.laneP | state.lanecr;
        // lanecs reads the old laneai before laneai is rebuilt as (lanel | lanebn | lanecf) ^
        // laneaQ; the new laneai joins lanecr, which lanebi gates and laneay absorbs.
        state.lanecs = state.lanebn & ~state.lanecs;
        state.lanecs = state.laneai ^ state.lanecs;
        state.laneai = state.lanel | state.lanebn;
        state.laneai = state.lanecf | state.laneai;
        state.laneai = state.laneaQ ^ state.laneai;
        state.lanecr = state.laneai ^ state.lanecr;
        state.lanecr = state.lanebi & ~state.lanecr;
        state.lanecr = state.lanecD ^ state.lanecr;
        state.laneay = state.lanecr ^ state.laneay;
        // The new laneay is compared with laneG and lanecd. With laneay=1, laneG=0, lanecd=0:
        // lanecD=1, lanecr = 1 ^ 1 = 0, laneai=1, laneaQ=1, lanebx=1, laneau=1, lanecq=0.
        state.lanecr = state.laneG | state.laneay;
        state.lanecD = state.lanecd | state.lanecr;
        state.lanecr = state.lanecd | state.lanecr;
        state.lanecr = state.laneay ^ state.lanecr;
        state.laneai = state.laneay ^ state.laneG;
        state.laneaQ = state.lanecd | state.laneai;
        state.lanebx = state.laneai & ~state.lanecd;
        state.laneau = state.laneai ^ state.lanecd;
        state.lanecq = state.laneG & ~state.laneay;
        state.laneaT = state.laneG & ~state.lanecq;
        state.laneaT = state.lanecd | state.laneaT;
        state.laneaT = state.lanecq ^ state.laneaT;
        state.lanecB = state.lanecq ^ state.lanecB;
        state.lanebx = state.lanecq ^ state.lanebx;
        state.laneg = state.laneay & state.laneG;
        state.laneg = state.laneg ^ state.lanecd;
        state.lanecv = state.laneay & ~state.laneG;
        state.laneae = state.laneG | state.lanecv;
        state.laneaQ = state.laneae ^ state.laneaQ;
        state.laneae = state.laneae & ~state.lanecd;
        state.laneae = state.laneay ^ state.laneae;
        state.lanecc = state.lanecd | state.lanecv;
        state.lanecc = state.laneai ^ state.lanecc;
        state.laneai = state.lanecv & ~state.lanecd;
        state.laneag = state.lanecv ^ state.laneag;
        // lanecp is inverted under lanebn from its own value, XORed with lanebY, inverted under
        // lanebz and XORed with lanecs; lanebp takes it and laney absorbs lanebp.
        state.lanecp = state.lanebn & ~state.lanecp;
        state.lanecp = state.lanebY ^ state.lanecp;
        state.lanecp = state.lanebz & ~state.lanecp;
        state.lanecp = state.lanecs ^ state.lanecp;
        state.lanebp = state.lanecp ^ state.lanebp;
        state.laney = state.lanebp ^ state.laney;
        // The new laney splits the laneay/laneG/lanecd masks, and most results are then gated by
        // laneaI (AND or AND-NOT).
        state.lanecr = state.lanecr & ~state.laney;
        state.lanecr = state.laneau ^ state.lanecr;
        state.lanebp = state.lanebB & state.laney;
        state.lanebp = state.laneaF ^ state.lanebp;
        state.lanebp = state.laneaI & ~state.lanebp;
        state.laneae = state.laney | state.laneae;
        state.laneaD = state.laney & ~state.laneaD;
        state.laneaD = state.laneaQ ^ state.laneaD;
        state.lanebB = state.lanebB & state.laney;
        state.lanebB = state.lanecD ^ state.lanebB;
        state.lanebp = state.lanebB ^ state.lanebp;
        state.lanebB = state.lanecq & ~state.laney;
        state.lanebB = state.lanecq ^ state.lanebB;
        state.lanebB = state.laneaI & ~state.lanebB;
        state.lanebB = state.laneaD ^ state.lanebB;
        state.lanecc = state.laney & ~state.lanecc;
        state.lanecc = state.laneau ^ state.lanecc;
        state.laneaF = state.laney & ~state.laneaF;
        state.laneaF = state.lanebx ^ state.laneaF;
        state.laneaF = state.laneaI & ~state.laneaF;
        state.laneaF = state.laneae ^ state.laneaF;
        state.lanecq = state.laney & ~state.lanecq;
        state.lanecq = state.laneay ^ state.lanecq;
        state.lanecq = state.laneaI & ~state.lanecq;
        state.lanecq = state.lanecr ^ state.lanecq;
        state.laneaT = state.laneaT ^ state.laney;
        state.lanecr = state.laney & ~state.laneg;
        state.lanecr = state.laneay ^ state.lanecr;
        state.lanecr = state.lanecr & state.laneaI;
        state.lanecr = state.laneaT ^ state.lanecr;
        state.laneg = state.laney | state.laneg;
        state.laneg = state.laneau ^ state.laneg;
        state.laneg = state.laneaI & ~state.laneg;
        state.laneau = state.laneG | state.laney;
        state.laneag = state.laneag & state.laney;
        state.laneag = state.lanecB ^ state.laneag;
        state.laneag = state.laneaI & ~state.laneag;
        state.laneag = state.lanecc ^ state.laneag;
        state.lanecc = state.laney & ~state.laneG;
        state.laneai = state.laneai & state.laney;
        state.laneai = state.laneG ^ state.laneai;
        state.laneg = state.laneai ^ state.laneg;
        state.laneai = state.laney & ~state.laneG;
        // lanect and laneam are rebuilt from their own values under lanebn, laneaP is cleared
        // where lanecf is 1, and the sum is finally XORed with laneS, which still holds its update
        // from the laneS section.
        state.lanect = state.lanebn & state.lanect;
        state.lanect = state.lanebG ^ state.lanect;
        state.laneaP = state.lanect ^ state.laneaP;
        state.laneaP = state.laneaP & ~state.lanecf;
        state.laneam = state.lanebn & ~state.laneam;
        state.laneam = state.lanecl ^ state.laneam;
        state.lanecm = state.laneam ^ state.lanecm;
        state.laneaP = state.lanecm ^ state.laneaP;
        state.laneaP = state.laneaP ^ state.laneS;
        // lanebs is inverted under laneS and XORed with laneaY (laneS ^ lanebC); lanebk, laneat
        // and laneaR are chained so that lanebl absorbs the sum.
        state.lanebs = state.laneS & ~state.lanebs;
        state.lanebs = state.laneaY ^ state.lanebs;
        state.lanebk = state.lanebs ^ state.lanebk;
        state.laneat = state.lanebk ^ state.laneat;
        state.laneaR = state.laneat ^ state.laneaR;
        state.lanebl = state.laneaR ^ state.lanebl;
        // The new lanebl is compared with lanej and lanebE and gated by laneal, laneaL and lanebi.
        // With lanej=1, lanebl=0, lanebE=1, laneal=0: laneaR=1, laneat=1, lanebk=0, laneaY = 0 ^ 1
        // = 1, and ORing laneal keeps 1.
        state.laneaR = state.lanej & ~state.lanebl;
        state.laneat = state.lanebE & state.laneaR;
        state.lanebk = state.lanebl & state.lanej;
        state.laneaY = state.lanebE & state.lanebk;
        state.laneaY = state.laneaR ^ state.laneaY;
        state.laneaY = state.laneal | state.laneaY;
        state.laneaR = state.lanej | state.lanebl;
        state.laneaR = state.lanebE & ~state.laneaR;
        state.laneaR = state.laneaR & state.laneal;
        state.laneaR = state.laneaW ^ state.laneaR;
        state.laneaW = state.lanebl & ~state.lanej;
        state.laneS = state.lanebE & state.laneaW;
        state.laneS = state.laneaW ^ state.laneS;
        state.laneS = state.laneS & state.laneal;
        state.laneat = state.laneaW ^ state.laneat;
        state.lanecm = state.laneal | state.laneat;
        state.laneat = state.laneat & state.laneal;
        state.laneaW = state.lanej | state.laneaW;
        state.laneam = state.lanebE & state.laneaW;
        state.laneam = state.lanebk ^ state.laneam;
        state.laneat = state.laneam ^ state.laneat;
        state.laneaW = state.laneaW ^ state.lanebE;
        state.laneaW = state.laneal & state.laneaW;
        state.laneaW = state.lanebM ^ state.laneaW;
        state.laneaW = state.laneaL & ~state.laneaW;
        state.lanebM = state.lanebl & ~state.laneal;
        state.lanebM = state.lanebS ^ state.lanebM;
        state.lanebM = state.laneaL & ~state.lanebM;
        state.lanebM = state.laneat ^ state.lanebM;
        state.lanebM = state.lanebM & ~state.lanebi;
        state.laneat = state.lanebl ^ state.lanej;
        state.lanebO = state.laneat ^ state.lanebO;
        state.lanebO = state.laneaL & state.lanebO;
        state.lanebO = state.laneaR ^ state.lanebO;
        state.laneaR = state.lanebE & ~state.laneat;
        state.laneaR = state.lanej ^ state.laneaR;
        state.lanebS = state.laneal | state.laneaR;
        state.laneaR = state.laneal | state.laneaR;
        state.laneam = state.lanebE & ~state.laneat;
        state.laneam = state.lanebl ^ state.laneam;
        state.laneaR = state.laneam ^ state.laneaR;
        state.laneaR = state.laneaL & ~state.laneaR;
        state.laneaR = state.lanecm ^ state.laneaR;
        state.laneaR = state.laneaR & ~state.lanebi;
        state.lanecm = state.lanebE & ~state.laneat;
        state.lanecm = state.laneal | state.lanecm;
        state.lanebk = state.lanebE & ~state.lanebl;
        state.lanebk = state.laneat ^ state.lanebk;
        state.lanebk = state.lanebk ^ state.laneal;
        // lanebI, unchanged since it was set to lanebE & ~lanej, absorbs lanebl and feeds laneaY,
        // lanet and laneaR, which laneE absorbs.
        state.lanebI = state.lanebl ^ state.lanebI;
        state.laneaY = state.lanebI ^ state.laneaY;
        state.lanet = state.laneaY ^ state.lanet;
        state.laneaR = state.lanet ^ state.laneaR;
        state.laneE = state.laneaR ^ state.laneE;
        // laner, unchanged since the laneo masks, keeps only the bits where the new laneE is 0.
        state.laner = state.laner & ~state.laneE;
        // laneaR is reused as (laneaL & lanebI) ^ lanebk and joins lanebM, which laneO absorbs.
        state.laneaR = state.laneaL & state.lanebI;
        state.laneaR = state.lanebk ^ state.laneaR;
        state.lanebM = state.laneaR ^ state.lanebM;
        state.laneO = state.lanebM ^ state.laneO;
        // The new laneO is compared with laney and laneG. With laneO=1, laney=0, laneG=0:
        // lanebk=1, lanet=1, laneaY=1, lanecl=1, lanect=1, lanebG = 1 ^ 0 = 1.
        state.lanebM = state.laneO ^ state.laney;
        state.laneaR = state.laneG | state.laneO;
        state.laneaR = state.lanebM ^ state.laneaR;
        state.lanebk = state.laneO & ~state.laney;
        state.lanet = state.lanebk & ~state.laneG;
        state.laneaY = state.lanebk & ~state.laneG;
        state.lanecl = state.laney | state.lanebk;
        state.lanect = state.lanecl & ~state.laneG;
        state.lanebG = state.lanecl & ~state.laneG;
        state.lanebG = state.laney ^ state.lanebG;
        state.laneai = state.lanebk ^ state.laneai;
        state.lanecB = state.lanebk & ~state.laneG;
        state.lanecB = state.laney ^ state.lanecB;
        state.laneaT = state.laneO | state.laney;
        state.laneau = state.laneaT ^ state.laneau;
        state.laneaT = state.laneO & ~state.laneG;
        state.laneae = state.laney & ~state.laneO;
        state.laneaY = state.laneae ^ state.laneaY;
        state.lanebx = state.laney & ~state.laneae;
        state.lanect = state.lanebx ^ state.lanect;
        state.laneaD = state.laneG | state.lanebx;
        state.laneaD = state.laneae ^ state.laneaD;
        state.lanecD = state.laneae & ~state.laneG;
        state.lanecD = state.lanecl ^ state.lanecD;
        state.lanecl = state.laneae ^ state.laneG;
        state.laneaQ = state.laneO & ~state.laneG;
        state.laneaQ = state.laneO ^ state.laneaQ;
        state.lanecp = state.laneO & state.laney;
        state.lanecp = state.lanecp & ~state.laneG;
        state.lanecp = state.lanebx ^ state.lanecp;
        // lanebS and lanecm each absorb lanebI, lanebS is gated by laneaL and forced to 1 where
        // lanebi is 1, and lanebO is XORed in before lanem absorbs it.
        state.lanebS = state.lanebI ^ state.lanebS;
        state.lanebS = state.laneaL & state.lanebS;
        state.lanecm = state.lanebI ^ state.lanecm;
        state.lanebS = state.lanecm ^ state.lanebS;
        state.lanebS = state.lanebS | state.lanebi;
        state.lanebS = state.lanebO ^ state.lanebS;
        state.lanem = state.lanebS ^ state.lanem;
        // lanebS is reused as lanebl ^ lanej ^ (lanebE & lanebl) mixed with laneal, gated by
        // laneaL and lanebi, and joined with laneaW; laneA absorbs the result.
        state.lanebS = state.lanebE & state.lanebl;
        state.lanebS = state.laneat ^ state.lanebS;
        state.laneat = state.laneal & state.lanebS;
        state.laneat = state.lanebI ^ state.laneat;
        state.laneaW = state.laneat ^ state.laneaW;
        state.lanebS = state.laneal & ~state.lanebS;
        state.lanebS = state.laneam ^ state.lanebS;
        state.lanebS = state.laneaL & state.lanebS;
        state.lanebS = state.laneS ^ state.lanebS;
        state.lanebS = state.lanebi | state.lanebS;
        state.lanebS = state.laneaW ^ state.lanebS;
        state.laneA = state.lanebS ^ state.laneA;
        // The final section combines laneA with lanee, the laneY/lanee masks and the second laneQ,
        // some results being cleared where lanebu is 1. With laneA=0, lanee=1, laneQ=1: lanebS =
        // (0 & 1) ^ 1 = 1, then 1 & ~1 = 0.
        state.lanebS = state.laneA & state.lanee;
        state.lanebS = state.lanee ^ state.lanebS;
        state.lanebS = state.laneQ & ~state.lanebS;
        state.laneaW = state.laneA & state.lanecy;
        state.laneaW = state.lanee ^ state.laneaW;
        state.laneS = state.laneQ & ~state.laneaW;
        state.laneaW = state.laneQ & ~state.laneaW;
        state.laneam = state.lanee ^ state.laneA;
        state.laneam = state.laneQ & ~state.laneam;
        state.laneat = state.laneA & state.lanebJ;
        state.laneat = state.lanebJ ^ state.laneat;
        state.lanebI = state.laneQ & ~state.laneA;
        state.lanebO = state.laneA & state.lanee;
        state.lanebO = state.lanecE ^ state.lanebO;
        state.lanebO = state.laneQ & ~state.lanebO;
        state.lanecm = state.laneA & ~state.lanecy;
        state.lanecm = state.lanecz ^ state.lanecm;
        state.lanebI = state.lanecm ^ state.lanebI;
        state.lanebS = state.lanecm ^ state.lanebS;
        state.lanebS = state.lanebS & ~state.lanebu;
        state.lanecm = state.laneA & ~state.lanee;
        state.lanecm = state.lanecz ^ state.lanecm;
        state.lanecm = state.laneQ & state.lanecm;
        state.lanebx = state.laneA & state.lanecz;
        state.lanebx = state.lanecz ^ state.lanebx;
        state.lanecs = state.laneA & ~state.lanecz;
        state.lanecs = state.laneY ^ state.lanecs;
        state.laneam = state.lanecs ^ state.laneam;
        state.laneam = state.laneam & ~state.lanebu;
        // laneaq still holds lanee | laneY here; it is ANDed with laneA from the inverse, cleared
        // where laneQ is 1, forced to 1 where lanebu is 1 and XORed with lanebI.
        state.laneaq = state.laneA & ~state.laneaq;
        state.laneaq = state.laneaq & ~state.laneQ;
        state.laneaq = state.lanebu | state.laneaq;
        state.laneaq = state.lanebI ^ state.laneaq;
        state.lanebI = state.laneA & state.laneY;
        state.lanebI = state.lanecE ^ state.lanebI;
        state.lanebI = state.laneQ & ~state.lanebI;
        state.lanecs = state.laneA & state.lanee;
        state.lanecs = state.laneQ & ~state.lanecs;
        state.lanecs = state.laneat ^ state.lanecs;
        state.lanecs = state.lanecs & ~state.lanebu;
        state.lanecv = state.laneA & ~state.lanecz;
        state.lanecv = state.lanee ^ state.lanecv;
        // laneb, unchanged since laneQ & ~lanecy, takes lanecv = lanee ^ (laneA & ~lanecz), and
        // laneaw, unchanged since the second laneQ update, absorbs laneb as the last step.
        state.laneb = state.lanecv ^ state.laneb;
        state.laneaw = state.laneb ^ state.laneaw;
    }
}
