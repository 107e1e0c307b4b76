/*
 * Binds each constant to a package name string, which getPackageName reads back. The enum has no
 * reverse lookup, so matching a package string to its constant means looping over values() and
 * comparing with equals.
 */
package com.zaldelix.handigo.utils;

/**
 * Each constant holds an application package name; entries use either the com.zaldelix or the
 * com.handigo prefix.
 */
public enum AppPackage {

    /**
     * Every package string here is different from all the others, so a search by package string
     * finds at most one constant.
     */
    HANDIGO2("com.zaldelix.handigo2"),

    HOWIE("com.zaldelix.howie"),
    SANTIBURI("com.zaldelix.santiburi"),
    SALAGROUP("com.zaldelix.salagroup"),
    JWMARRIOTT("com.zaldelix.jwmarriott"),
    SILAVADEE("com.zaldelix.silavadee"),
    MAMAKA("com.zaldelix.mamaka"),
    SAII("com.zaldelix.saii"),
    FARMSANBENITO("com.zaldelix.farmsanbenito"),
    AVANARETREAT("com.zaldelix.avanaretreat"),
    SAIILIFESTYLE("com.zaldelix.saiilifestyle"),
    THERACHA("com.zaldelix.theracha"),
    CAPEKANTARY("com.zaldelix.capekantary"),
    HILTONBADUNG("com.zaldelix.hiltonbandung"),
    PREMIERVILLAGE("com.zaldelix.premiervillage"),
    STAY("com.zaldelix.stay"),
    ANONA("com.zaldelix.anona"),

    OUTRIGGER("com.handigo.outrigger"),
    THEBELL("com.handigo.thebell"),
    SOFITELKIAORA("com.handigo.sofitelkiaora"),
    HOMA("com.handigo.homa"),
    INTERCONPHUKET("com.handigo.interconphuket"),
    SKYVIEW("com.handigo.skyview"),
    CENTARAMIRAGEMUINE("com.handigo.centaramiragemuine"),
    PULLMANPHUKETARCADIA("com.handigo.pullmanphuketarcadia"),
    OVOLOHONGKONG("com.handigo.ovolohongkong"),
    QUNCIVILLAS("com.handigo.quncivillas"),
    MYBEACHPHUKET("com.handigo.mybeachphuket"),
    TWINPALM("com.handigo.twinpalm"),
    DEWAPHUKET("com.handigo.dewaphuket"),
    SALIL("com.handigo.salil"),
    ARINNARA("com.handigo.arinnara"),
    MARASCA("com.handigo.marasca"),
    BANANABEACH("com.handigo.bananabeach"),
    HOLIDAYINNKANDOOMA("com.handigo.holidayinnkandooma"),
    /**
     * This package string is the same one the R class in these files is imported from, while the
     * constant name does not follow its package string.
     */
    LAFLORAGROUP("com.handigo.lavela"),
    SAILINGCLUB("com.handigo.sailingclub"),
    PAVILIONSPHUKET("com.handigo.pavilionsphuket"),
    KVL("com.handigo.kvl"),
    SOULSHINEBALI("com.handigo.soulshinebali"),
    CARAVELLESAIGON("com.handigo.caravellesaigon"),
    KALIMA("com.handigo.kalima");



    /**
     * Set only in the constructor and never changed, so each constant keeps the string given in
     * its declaration for the life of the process.
     */
    private String packageName;

    AppPackage(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
