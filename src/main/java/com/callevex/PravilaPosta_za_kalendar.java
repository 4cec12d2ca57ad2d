/*
 * Works out which fasting rule applies to a given date and returns it as a small HTML font
 * fragment, or an empty string when no rule applies. Pravila_Posta_fun gets the Easter date of the
 * date's year from RacunanjeDatumaVaskrsa and derives movable dates as day offsets from it. It
 * also builds fixed dates in the same year and zeroes all their times, so the strict before/after
 * tests compare whole days. It then picks a result through a switch on the month, using the
 * weekday name from getDay_in_Week and lists of fixed day numbers. Any break out of that switch
 * yields the "вода" fragment. The two fields and their accessors are kept apart from this logic,
 * and the rule method reads neither of them.
 */
package com.callevex;

import java.util.Calendar;

public class PravilaPosta_za_kalendar {
    /**
     * Only set and read through getPost/setPost. Pravila_Posta_fun does not consult it.
     */
    String post;
    /**
     * Date held for callers through the accessors below. Pravila_Posta_fun takes its date as an
     * argument instead of reading this field.
     */
    Calendar datum_za_postove_i_dane = null;

    /**
     * Leaves the stored date null, so getdatum_za_postove_i_dane returns null until the setter is
     * called.
     */
    public PravilaPosta_za_kalendar(){
        datum_za_postove_i_dane = null;
    }
    /**
     * Stores the given Calendar reference as is. Later changes the caller makes to that object are
     * visible through the getter.
     */
    public PravilaPosta_za_kalendar(Calendar datum){
        this.datum_za_postove_i_dane=datum;
    }
    
    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public Calendar getdatum_za_postove_i_dane() {
        return datum_za_postove_i_dane;
    }

    public void setdatum_za_postove_i_dane(Calendar datum) {
        this.datum_za_postove_i_dane = datum;
    }	   

    // Returns the number of days in February: 29 for every year divisible by 4, otherwise 28.
    public int getDays_in_February(int yyyy){
        int v=0;        
                if (yyyy % 4 == 0) {
                    v=29;
                } else {
                    v=28; 
                }                
            return v;  
    }
    
    /**
     * Clears hour, minute, second and millisecond in place, keeping the date fields. Two calendars
     * for the same day then compare as equal, so Calendar.after and before act as whole-day tests.
     */
    public void Setuj_Vreme_datuma_na_nulu(Calendar cal) {			
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);                
    }
    
    /* Returns the fasting rule for the given date as an HTML fragment,
       or an empty string when no rule applies. */
    public String Pravila_Posta_fun(Calendar cal) {	
        // The year of the queried date decides Easter and every fixed date below. This applies
        // even in January, when the Christmas fast end is taken from the next year.
        int yyyy = cal.get(Calendar.YEAR);
        String Datum_vaskrsa_str = new RacunanjeDatumaVaskrsa().function_DatumVaskrsa_samo_datum(yyyy);
        // An empty Easter string means no date could be found for this year, so no rule is given.
        if (Datum_vaskrsa_str.equals("")){
            return "";
        }
        // Easter date comes as "day.month"
        String[] delovi_datuma = Datum_vaskrsa_str.split("\\.");
        // Integer.parseInt throws NumberFormatException if either part is not a plain number. A
        // string without a dot makes the index 1 access below throw instead.
        int dan_vaskrsa = Integer.parseInt(delovi_datuma[0]);
        // The string gives a 1-based month while Calendar months are 0-based, so for example a
        // month part of 5 becomes Calendar.MAY (4).
        int mesec_vaskrsa = Integer.parseInt(delovi_datuma[1]) - 1;

        // getInstance starts from the current moment in the default time zone, which is why each
        // derived date is passed to Setuj_Vreme_datuma_na_nulu after set.
        Calendar Datum_vaskrsa = Calendar.getInstance();
        // set(year, month, day) changes only those fields and leaves the current time of day in
        // place until the next line clears it.
        Datum_vaskrsa.set(yyyy, mesec_vaskrsa, dan_vaskrsa);
        Setuj_Vreme_datuma_na_nulu(Datum_vaskrsa);
        // This also clears the time on the caller's Calendar, because cal is changed in place.
        Setuj_Vreme_datuma_na_nulu(cal);

        // Easter - 43 days
        Calendar kraj_prve_sedmice_posta = Calendar.getInstance();
        // Calendar is lenient by default, so a day below 1 rolls back into earlier months. For
        // example, Easter on 5 May gives day -38, which normalises to 27 March.
        kraj_prve_sedmice_posta.set(yyyy, mesec_vaskrsa, dan_vaskrsa - 43);
        Setuj_Vreme_datuma_na_nulu(kraj_prve_sedmice_posta);

        // Easter - 49 days
        Calendar pocetak_velikog_posta_pre_vaskra = Calendar.getInstance();
        // With Easter on 5 May, 5 - 49 = -44, which normalises to 17 March. The strict after()
        // test used later leaves out that start day itself.
        pocetak_velikog_posta_pre_vaskra.set(yyyy, mesec_vaskrsa, dan_vaskrsa - 49);
        Setuj_Vreme_datuma_na_nulu(pocetak_velikog_posta_pre_vaskra);

        // Easter - 18 days
        Calendar pokl_Kr_c18 = Calendar.getInstance();
        pokl_Kr_c18.set(yyyy, mesec_vaskrsa, dan_vaskrsa - 18);
        Setuj_Vreme_datuma_na_nulu(pokl_Kr_c18);

        // Easter - 16 days
        Calendar pokl_Kr_c16 = Calendar.getInstance();
        pokl_Kr_c16.set(yyyy, mesec_vaskrsa, dan_vaskrsa - 16);
        Setuj_Vreme_datuma_na_nulu(pokl_Kr_c16);

        // Easter - 7 days
        Calendar Cveti = Calendar.getInstance();
        Cveti.set(yyyy, mesec_vaskrsa, dan_vaskrsa - 7);
        Setuj_Vreme_datuma_na_nulu(Cveti);

        // Easter - 3 days
        Calendar Veliki_cetvrtak = Calendar.getInstance();
        Veliki_cetvrtak.set(yyyy, mesec_vaskrsa, dan_vaskrsa - 3);
        Setuj_Vreme_datuma_na_nulu(Veliki_cetvrtak);

        // Easter - 2 days
        Calendar Veliki_petak = Calendar.getInstance();
        Veliki_petak.set(yyyy, mesec_vaskrsa, dan_vaskrsa - 2);
        Setuj_Vreme_datuma_na_nulu(Veliki_petak);

        // Easter - 1 day
        Calendar Velika_subota = Calendar.getInstance();
        Velika_subota.set(yyyy, mesec_vaskrsa, dan_vaskrsa - 1);
        Setuj_Vreme_datuma_na_nulu(Velika_subota);

        // Easter + 24 days
        Calendar Prepolovljenje = Calendar.getInstance();
        // A positive overflow rolls forward the same way. Easter on 20 April plus 24 gives day 44
        // of April, which is 14 May.
        Prepolovljenje.set(yyyy, mesec_vaskrsa, dan_vaskrsa + 24);
        Setuj_Vreme_datuma_na_nulu(Prepolovljenje);

        // Easter + 31 days
        Calendar sreda_posle_Prepolovljenja = Calendar.getInstance();
        sreda_posle_Prepolovljenja.set(yyyy, mesec_vaskrsa, dan_vaskrsa + 31);
        Setuj_Vreme_datuma_na_nulu(sreda_posle_Prepolovljenja);

        // Easter + 38 days
        Calendar Odanije_Vaskrsa = Calendar.getInstance();
        Odanije_Vaskrsa.set(yyyy, mesec_vaskrsa, dan_vaskrsa + 38);
        Setuj_Vreme_datuma_na_nulu(Odanije_Vaskrsa);

        // Easter + 49 days
        Calendar Duhovi_post = Calendar.getInstance();
        Duhovi_post.set(yyyy, mesec_vaskrsa, dan_vaskrsa + 49);
        Setuj_Vreme_datuma_na_nulu(Duhovi_post);

        // Easter + 56 days
        Calendar Trojice_post = Calendar.getInstance();
        Trojice_post.set(yyyy, mesec_vaskrsa, dan_vaskrsa + 56);
        Setuj_Vreme_datuma_na_nulu(Trojice_post);

        // 12 July
        Calendar Petrovdan = Calendar.getInstance();
        // The Trojice_post–Petrovdan window uses strict before(), so 12 July itself falls to the
        // general July rules.
        Petrovdan.set(yyyy, Calendar.JULY, 12);
        Setuj_Vreme_datuma_na_nulu(Petrovdan);

        // 13 August
        Calendar pocetak_Gospojinskog_posta = Calendar.getInstance();
        pocetak_Gospojinskog_posta.set(yyyy, Calendar.AUGUST, 13);
        Setuj_Vreme_datuma_na_nulu(pocetak_Gospojinskog_posta);

        // 28 August
        Calendar uspenje_Presvete_Bogorodice_post = Calendar.getInstance();
        uspenje_Presvete_Bogorodice_post.set(yyyy, Calendar.AUGUST, 28);
        Setuj_Vreme_datuma_na_nulu(uspenje_Presvete_Bogorodice_post);

        // 27 November
        Calendar pocetak_Bozicnog_posta = Calendar.getInstance();
        pocetak_Bozicnog_posta.set(yyyy, Calendar.NOVEMBER, 27);
        Setuj_Vreme_datuma_na_nulu(pocetak_Bozicnog_posta);

        // 1 January of the next year
        Calendar Bozic_kalendarski_post = Calendar.getInstance();
        // It lies in the next year, so cal.before(Bozic_kalendarski_post) holds for every date of
        // yyyy. The November and December windows therefore really test only the start date.
        Bozic_kalendarski_post.set((yyyy + 1), Calendar.JANUARY, 1);
        Setuj_Vreme_datuma_na_nulu(Bozic_kalendarski_post);

        // Only the March branch uses this. It selects whether 8 or 9 is the fixed March day.
        int februar = getDays_in_February(yyyy);
        // dan and mesec are compared with the DAY_OF_MONTH and 0-based MONTH of the derived dates
        // to match a single movable day. Whole periods are tested with after/before.
        int dan = cal.get(Calendar.DAY_OF_MONTH);
        int mesec = cal.get(Calendar.MONTH);
        // Every weekday test below compares against the exact names getDay_in_Week returns, so the
        // two must stay identical.
        String dan_u_nedelji = getDay_in_Week(cal.get(Calendar.DAY_OF_WEEK));

        // MONTH is 0-based, so adding 1 gives cases 1 to 12. In each case a return gives a rule at
        // once, and a break drops to the "вода" result after the switch.
        switch (cal.get(Calendar.MONTH) + 1){
            case 1:
                // Days 1 to 6 have their own rule that ignores the later fixed-day lists.
                if (dan >= 1 && dan < 7) {
                    // The second group repeats the weekday tests, so the condition holds exactly
                    // when dan is 2 or the weekday is not Monday, Wednesday or Friday. Those days
                    // get "уље и вино", while Monday, Wednesday and Friday other than the 2nd
                    // break to "вода".
                    if (dan == 2 || (dan != 6 || !dan_u_nedelji.equals("Понедељак")
                            && !dan_u_nedelji.equals("Среда")
                            && !dan_u_nedelji.equals("Петак"))
                            && !dan_u_nedelji.equals("Понедељак")
                            && !dan_u_nedelji.equals("Среда")
                            && !dan_u_nedelji.equals("Петак")) {
                        return "<font color='#CC0000'><b>уље и вино</b></font>";
                    }
                    break;
                }
                // From the 7th on, only Wednesdays, Fridays and the 18th can carry a rule.
                if (!dan_u_nedelji.equals("Среда") && !dan_u_nedelji.equals("Петак") && dan != 18) {
                    return "";
                }
                // 20 and 27 give "риба". The 24th and 28th to 31st, or the 18th on a weekend, give
                // "уље и вино". Any other day that gets past the weekday filter, including the
                // 18th on Monday, Tuesday or Thursday, breaks to "вода".
                if (dan != 20 && dan != 27) {
                    if (dan != 24 && dan != 28 && dan != 29 && dan != 30 && dan != 31
                            && (dan != 18 || !dan_u_nedelji.equals("Субота") && !dan_u_nedelji.equals("Недеља"))) {
                        break;
                    }
                    return "<font color='#CC0000'><b>уље и вино</b></font>";
                }
                return "<font color='#CC0000'><b>риба</b></font>";
            case 2:
                // Both ends are strict, so the Easter-49 start day and Easter itself are outside
                // this Lent window.
                if (cal.after(pocetak_velikog_posta_pre_vaskra) && cal.before(Datum_vaskrsa)) {
                    // This is a break to "вода" on any day in the first week (Easter-48 to
                    // Easter-44), and on any Monday to Friday that is neither the Easter-18 nor
                    // the Easter-16 date. Only weekends and those two dates go on to a rule.
                    if (cal.after(pocetak_velikog_posta_pre_vaskra) && cal.before(kraj_prve_sedmice_posta)
                            || !dan_u_nedelji.equals("Субота") && !dan_u_nedelji.equals("Недеља")
                            && (dan != pokl_Kr_c18.get(Calendar.DAY_OF_MONTH) || mesec != pokl_Kr_c18.get(Calendar.MONTH))
                            && (dan != pokl_Kr_c16.get(Calendar.DAY_OF_MONTH) || mesec != pokl_Kr_c16.get(Calendar.MONTH))) {
                        break;
                    }
                    // The Easter-16 date gets "вино". Weekends and the Easter-18 date get "уље и
                    // вино".
                    if (dan == pokl_Kr_c16.get(Calendar.DAY_OF_MONTH) && mesec == pokl_Kr_c16.get(Calendar.MONTH)) {
                        return "<font color='#CC0000'><b>вино</b></font>";
                    }
                    return "<font color='#CC0000'><b>уље и вино</b></font>";
                }
                // Outside Lent, only Wednesdays and Fridays can carry a rule. Every other February
                // day returns "".
                if (!dan_u_nedelji.equals("Среда") && !dan_u_nedelji.equals("Петак")) {
                    return "";
                }
                // 12 and 15 give "риба", the listed days give "уље и вино", and any other
                // Wednesday or Friday breaks to "вода".
                if (dan != 12 && dan != 15) {
                    if (dan != 2 && dan != 4 && dan != 7 && dan != 9
                            && dan != 21 && dan != 23 && dan != 24 && dan != 26) {
                        break;
                    }
                    return "<font color='#CC0000'><b>уље и вино</b></font>";
                }
                return "<font color='#CC0000'><b>риба</b></font>";
            case 3:
                // The fixed oil-and-wine days differ between the two branches, 8 and 22 against 9
                // and 22, depending on getDays_in_February.
                if (februar == 29) {
                    if (cal.after(pocetak_velikog_posta_pre_vaskra) && cal.before(Datum_vaskrsa)) {
                        // The first week of Lent gives "вода" regardless of weekday.
                        if (cal.after(pocetak_velikog_posta_pre_vaskra) && cal.before(kraj_prve_sedmice_posta)) {
                            break;
                        }
                        if (dan == Cveti.get(Calendar.DAY_OF_MONTH) && mesec == Cveti.get(Calendar.MONTH)) {
                            return "<font color='#CC0000'><b>риба</b></font>";
                        }
                        // Traced case: a Saturday in Lent after the first week that is neither the
                        // Easter-18 nor the Easter-16 date passes every part and gets "уље и
                        // вино". A Wednesday 8th fails the first part and breaks to "вода".
                        if ((dan != 8 && dan != 22 || !dan_u_nedelji.equals("Среда") && !dan_u_nedelji.equals("Петак"))
                                && (dan != pokl_Kr_c18.get(Calendar.DAY_OF_MONTH) || mesec != pokl_Kr_c18.get(Calendar.MONTH))
                                && (dan != pokl_Kr_c16.get(Calendar.DAY_OF_MONTH) || mesec != pokl_Kr_c16.get(Calendar.MONTH))
                                && (dan == 8 || dan == 22
                                || dan == pokl_Kr_c18.get(Calendar.DAY_OF_MONTH) && mesec == pokl_Kr_c18.get(Calendar.MONTH)
                                || dan == pokl_Kr_c16.get(Calendar.DAY_OF_MONTH) && mesec == pokl_Kr_c16.get(Calendar.MONTH)
                                || dan_u_nedelji.equals("Субота")
                                || dan_u_nedelji.equals("Недеља"))) {
                            if (dan == pokl_Kr_c16.get(Calendar.DAY_OF_MONTH) && mesec == pokl_Kr_c16.get(Calendar.MONTH)) {
                                return "<font color='#CC0000'><b>вино</b></font>";
                            }
                            return "<font color='#CC0000'><b>уље и вино</b></font>";
                        }
                        break;
                    }
                    // Outside Lent, the rule for a leap-year March matches the non-leap one below
                    // except that the fixed day is 8 instead of 9.
                    if (!dan_u_nedelji.equals("Среда") && !dan_u_nedelji.equals("Петак")) {
                        return "";
                    }
                    if (dan != 8 && dan != 22) {
                        break;
                    }
                    return "<font color='#CC0000'><b>уље и вино</b></font>";
                }
                // Same tests as the leap-year branch above, with 9 in place of 8 as the fixed day.
                if (cal.after(pocetak_velikog_posta_pre_vaskra) && cal.before(Datum_vaskrsa)) {
                    if (cal.after(pocetak_velikog_posta_pre_vaskra) && cal.before(kraj_prve_sedmice_posta)) {
                        break;
                    }
                    if (dan == Cveti.get(Calendar.DAY_OF_MONTH) && mesec == Cveti.get(Calendar.MONTH)) {
                        return "<font color='#CC0000'><b>риба</b></font>";
                    }
                    if ((dan != 9 && dan != 22 || !dan_u_nedelji.equals("Среда") && !dan_u_nedelji.equals("Петак"))
                            && (dan != pokl_Kr_c18.get(Calendar.DAY_OF_MONTH) || mesec != pokl_Kr_c18.get(Calendar.MONTH))
                            && (dan != pokl_Kr_c16.get(Calendar.DAY_OF_MONTH) || mesec != pokl_Kr_c16.get(Calendar.MONTH))
                            && (dan == 9 || dan == 22
                            || dan == pokl_Kr_c18.get(Calendar.DAY_OF_MONTH) && mesec == pokl_Kr_c18.get(Calendar.MONTH)
                            || dan == pokl_Kr_c16.get(Calendar.DAY_OF_MONTH) && mesec == pokl_Kr_c16.get(Calendar.MONTH)
                            || dan_u_nedelji.equals("Субота")
                            || dan_u_nedelji.equals("Недеља"))) {
                        if (dan == pokl_Kr_c16.get(Calendar.DAY_OF_MONTH) && mesec == pokl_Kr_c16.get(Calendar.MONTH)) {
                            return "<font color='#CC0000'><b>вино</b></font>";
                        }
                        return "<font color='#CC0000'><b>уље и вино</b></font>";
                    }
                    break;
                }
                if (!dan_u_nedelji.equals("Среда") && !dan_u_nedelji.equals("Петак")) {
                    return "";
                }
                if (dan != 9 && dan != 22) {
                    break;
                }
                return "<font color='#CC0000'><b>уље и вино</b></font>";
            case 4:
                // April can hold both late Lent and the period after Easter. Lent is checked
                // first, and anything after Easter goes on to the next block.
                if (cal.after(pocetak_velikog_posta_pre_vaskra) && cal.before(Datum_vaskrsa)) {
                    // Holy Week
                    if (cal.after(Cveti) && cal.before(Datum_vaskrsa)) {
                        // The fixed 7th inside this week gets "уље и вино" only when it is not the
                        // Friday or Saturday date. The month checks tie the Friday and Saturday
                        // dates to the current month.
                        if (dan == 7 && 7 != Veliki_petak.get(Calendar.DAY_OF_MONTH)
                                && (7 != Velika_subota.get(Calendar.DAY_OF_MONTH)
                                && mesec == Veliki_petak.get(Calendar.MONTH) && mesec == Velika_subota.get(Calendar.MONTH))) {
                            return "<font color='#CC0000'><b>уље и вино</b></font>";
                        }
                        if (dan == Veliki_cetvrtak.get(Calendar.DAY_OF_MONTH) && mesec == Veliki_cetvrtak.get(Calendar.MONTH)) {
                            return "<font color='#CC0000'><b>уље и вино</b></font>";
                        }
                        // If the 7th coincides with the Friday or Saturday date it gets "вино"
                        // instead. The Friday date gives the "*" fragment, and Monday to Wednesday
                        // and Saturday otherwise break to "вода".
                        if (dan == 7 && (7 == Veliki_petak.get(Calendar.DAY_OF_MONTH) && mesec == Veliki_petak.get(Calendar.MONTH)
                                || 7 == Velika_subota.get(Calendar.DAY_OF_MONTH) && mesec == Velika_subota.get(Calendar.MONTH))) {
                            return "<font color='#CC0000'><b>вино</b></font>";
                        }
                        if (dan == Veliki_petak.get(Calendar.DAY_OF_MONTH) && mesec == Veliki_petak.get(Calendar.MONTH)) {
                            return "<font color='#CC0000'><b>*</b></font>";
                        }
                        break;
                    }
                    // Before Holy Week, Cveti and the fixed 7th both give "риба". This check comes
                    // before the oil-and-wine test, so those days never reach it.
                    if (dan == Cveti.get(Calendar.DAY_OF_MONTH) && mesec == Cveti.get(Calendar.MONTH) || dan == 7) {
                        return "<font color='#CC0000'><b>риба</b></font>";
                    }
                    // This breaks to "вода" unless the day is the 8th, the Easter-18 or Easter-16
                    // date, a weekend, or the Thursday date. The Easter-16 date then gets "вино"
                    // and the others "уље и вино".
                    if (dan != 8
                            && (dan != pokl_Kr_c18.get(Calendar.DAY_OF_MONTH) || mesec != pokl_Kr_c18.get(Calendar.MONTH))
                            && ((dan != pokl_Kr_c16.get(Calendar.DAY_OF_MONTH) || mesec != pokl_Kr_c16.get(Calendar.MONTH))
                            && !dan_u_nedelji.equals("Субота")
                            && !dan_u_nedelji.equals("Недеља")
                            && (dan != Veliki_cetvrtak.get(Calendar.DAY_OF_MONTH) || mesec != Veliki_cetvrtak.get(Calendar.MONTH)))) {
                        break;
                    }
                    if (dan == pokl_Kr_c16.get(Calendar.DAY_OF_MONTH) && mesec == pokl_Kr_c16.get(Calendar.MONTH)) {
                        return "<font color='#CC0000'><b>вино</b></font>";
                    }
                    return "<font color='#CC0000'><b>уље и вино</b></font>";
                }
                // Between Easter and Easter+49, exclusive, only Wednesdays and Fridays are marked.
                // The 7th and the Easter+24 and Easter+38 dates give "риба", and the rest give
                // "уље и вино". Anything else in April returns "" rather than "вода".
                if (cal.after(Datum_vaskrsa) && cal.before(Duhovi_post)
                        && (dan_u_nedelji.equals("Среда") || dan_u_nedelji.equals("Петак"))) {
                    if (dan != 7
                            && (dan != Prepolovljenje.get(Calendar.DAY_OF_MONTH) || mesec != Prepolovljenje.get(Calendar.MONTH))
                            && (dan != Odanije_Vaskrsa.get(Calendar.DAY_OF_MONTH) || mesec != Odanije_Vaskrsa.get(Calendar.MONTH))) {
                        return "<font color='#CC0000'><b>уље и вино</b></font>";
                    }
                    return "<font color='#CC0000'><b>риба</b></font>";
                }
                return "";
            case 5:
                // A late Easter can put Lent and Holy Week in May, so the April checks are
                // repeated here with May's fixed days 6, 12 and 24.
                if (cal.after(pocetak_velikog_posta_pre_vaskra) && cal.before(Datum_vaskrsa)) {
                    // Holy Week
                    if (cal.after(Cveti) && cal.before(Datum_vaskrsa)) {
                        if (dan == Veliki_cetvrtak.get(Calendar.DAY_OF_MONTH) && mesec == Veliki_cetvrtak.get(Calendar.MONTH)) {
                            return "<font color='#CC0000'><b>уље и вино</b></font>";
                        }
                        if (dan == Veliki_petak.get(Calendar.DAY_OF_MONTH) && mesec == Veliki_petak.get(Calendar.MONTH)) {
                            return "<font color='#CC0000'><b>*</b></font>";
                        }
                        break;
                    }
                    // Cveti and the fixed 6th, 12th and 24th give "риба" inside Lent before Holy
                    // Week, ahead of the oil-and-wine test.
                    if (dan == Cveti.get(Calendar.DAY_OF_MONTH) && mesec == Cveti.get(Calendar.MONTH)
                            || dan == 6 || dan == 12 || dan == 24) {
                        return "<font color='#CC0000'><b>риба</b></font>";
                    }
                    if ((dan != pokl_Kr_c18.get(Calendar.DAY_OF_MONTH) || mesec != pokl_Kr_c18.get(Calendar.MONTH))
                            && ((dan != pokl_Kr_c16.get(Calendar.DAY_OF_MONTH) || mesec != pokl_Kr_c16.get(Calendar.MONTH))
                            && !dan_u_nedelji.equals("Субота")
                            && !dan_u_nedelji.equals("Недеља")
                            && (dan != Veliki_cetvrtak.get(Calendar.DAY_OF_MONTH) || mesec != Veliki_cetvrtak.get(Calendar.MONTH)))) {
                        break;
                    }
                    if (dan == pokl_Kr_c16.get(Calendar.DAY_OF_MONTH) && mesec == pokl_Kr_c16.get(Calendar.MONTH)) {
                        return "<font color='#CC0000'><b>вино</b></font>";
                    }
                    return "<font color='#CC0000'><b>уље и вино</b></font>";
                }
                // Wednesdays and Fridays between Easter and Easter+49 are handled as in April,
                // with 6, 12 and 24 added to the "риба" days.
                if (cal.after(Datum_vaskrsa) && cal.before(Duhovi_post)
                        && (dan_u_nedelji.equals("Среда") || dan_u_nedelji.equals("Петак"))) {
                    if (dan != 6 && dan != 12 && dan != 24
                            && (dan != Prepolovljenje.get(Calendar.DAY_OF_MONTH) || mesec != Prepolovljenje.get(Calendar.MONTH))
                            && (dan != Odanije_Vaskrsa.get(Calendar.DAY_OF_MONTH) || mesec != Odanije_Vaskrsa.get(Calendar.MONTH))) {
                        return "<font color='#CC0000'><b>уље и вино</b></font>";
                    }
                    return "<font color='#CC0000'><b>риба</b></font>";
                }
                // In the window from Easter+56 to 12 July, both exclusive, weekends give "риба"
                // and Tuesdays and Thursdays give "уље и вино". Monday, Wednesday and Friday break
                // to "вода".
                if (cal.after(Trojice_post) && cal.before(Petrovdan)) {
                    if (!dan_u_nedelji.equals("Субота") && !dan_u_nedelji.equals("Недеља")) {
                        if (!dan_u_nedelji.equals("Понедељак")
                                && !dan_u_nedelji.equals("Среда")
                                && !dan_u_nedelji.equals("Петак")) {
                            return "<font color='#CC0000'><b>уље и вино</b></font>";
                        }
                        break;
                    }
                    return "<font color='#CC0000'><b>риба</b></font>";
                }
                // Outside all windows, May Wednesdays and Fridays get a rule only on listed days.
                // Others return "" instead of "вода", unlike June to August.
                if (!dan_u_nedelji.equals("Среда") && !dan_u_nedelji.equals("Петак")) {
                    return "";
                }
                if (dan != 6 && dan != 12 && dan != 24) {
                    if (dan != 3 && dan != 7 && dan != 8 && dan != 13 && dan != 15
                            && dan != 19 && dan != 21 && dan != 22 && dan != 23 && dan != 28) {
                        return "";
                    }
                    return "<font color='#CC0000'><b>уље и вино</b></font>";
                }
                return "<font color='#CC0000'><b>риба</b></font>";
            case 6:
                // June repeats the post-Easter Wednesday and Friday rule, with 3 and 28 as extra
                // "риба" days.
                if (cal.after(Datum_vaskrsa) && cal.before(Duhovi_post)
                        && (dan_u_nedelji.equals("Среда") || dan_u_nedelji.equals("Петак"))) {
                    if (dan != 3 && dan != 28
                            && (dan != Prepolovljenje.get(Calendar.DAY_OF_MONTH) || mesec != Prepolovljenje.get(Calendar.MONTH))
                            && (dan != Odanije_Vaskrsa.get(Calendar.DAY_OF_MONTH) || mesec != Odanije_Vaskrsa.get(Calendar.MONTH))) {
                        return "<font color='#CC0000'><b>уље и вино</b></font>";
                    }
                    return "<font color='#CC0000'><b>риба</b></font>";
                }
                // In the window, the 3rd, the 28th and weekends give "риба". Tuesdays and
                // Thursdays, or the listed days on any weekday, give "уље и вино", and the
                // remaining Mondays, Wednesdays and Fridays break to "вода".
                if (cal.after(Trojice_post) && cal.before(Petrovdan)) {
                    if (dan != 3 && dan != 28
                            && !dan_u_nedelji.equals("Субота") && !dan_u_nedelji.equals("Недеља")) {
                        if (dan != 2 && dan != 4 && dan != 6 && dan != 7 && dan != 18 && dan != 21 && dan != 24
                                && (dan_u_nedelji.equals("Понедељак")
                                || dan_u_nedelji.equals("Среда")
                                || dan_u_nedelji.equals("Петак"))) {
                            break;
                        }
                        return "<font color='#CC0000'><b>уље и вино</b></font>";
                    }
                    return "<font color='#CC0000'><b>риба</b></font>";
                }
                if (!dan_u_nedelji.equals("Среда") && !dan_u_nedelji.equals("Петак")) {
                    return "";
                }
                // Outside the windows, a June Wednesday or Friday gets "риба" on 3 or 28, "уље и
                // вино" on the listed days, and "вода" otherwise.
                if (dan != 3 && dan != 28) {
                    if (dan != 2 && dan != 4 && dan != 6 && dan != 7 && dan != 18 && dan != 21 && dan != 24) {
                        break;
                    }
                    return "<font color='#CC0000'><b>уље и вино</b></font>";
                }
                return "<font color='#CC0000'><b>риба</b></font>";
            case 7:
                // A very late Easter can stretch the post-Easter period into July. Here only the
                // Easter+24 and Easter+38 dates give "риба", and other Wednesdays and Fridays give
                // "уље и вино".
                if (cal.after(Datum_vaskrsa) && cal.before(Duhovi_post)
                        && (dan_u_nedelji.equals("Среда") || dan_u_nedelji.equals("Петак"))) {
                    if (dan == Prepolovljenje.get(Calendar.DAY_OF_MONTH) && mesec == Prepolovljenje.get(Calendar.MONTH)
                            || dan == Odanije_Vaskrsa.get(Calendar.DAY_OF_MONTH) && mesec == Odanije_Vaskrsa.get(Calendar.MONTH)) {
                        return "<font color='#CC0000'><b>риба</b></font>";
                    }
                    return "<font color='#CC0000'><b>уље и вино</b></font>";
                }
                // Same window rule as June, with 7 and 12 as the "риба" days and July's own
                // oil-and-wine list.
                if (cal.after(Trojice_post) && cal.before(Petrovdan)) {
                    if (dan != 7 && dan != 12
                            && !dan_u_nedelji.equals("Субота") && !dan_u_nedelji.equals("Недеља")) {
                        if (dan != 2 && dan != 4 && dan != 13 && dan != 14 && dan != 15 && dan != 21 && dan != 30
                                && (dan_u_nedelji.equals("Понедељак")
                                || dan_u_nedelji.equals("Среда")
                                || dan_u_nedelji.equals("Петак"))) {
                            break;
                        }
                        return "<font color='#CC0000'><b>уље и вино</b></font>";
                    }
                    return "<font color='#CC0000'><b>риба</b></font>";
                }
                // From 12 July on, days other than Wednesday and Friday return the "мрс" fragment
                // instead of "", as in August.
                if (!dan_u_nedelji.equals("Среда") && !dan_u_nedelji.equals("Петак")) {
                    return "<font color='#000000';><b>мрс</b></font>";
                }
                // On a Wednesday or Friday, the listed days give "уље и вино", the 12th gives
                // "риба", and the rest break to "вода".
                if (dan != 2 && dan != 4 && dan != 13 && dan != 14 && dan != 15 && dan != 21 && dan != 30) {
                    if (dan == 12) {
                        return "<font color='#CC0000'><b>риба</b></font>";
                    }
                    break;
                }
                return "<font color='#CC0000'><b>уље и вино</b></font>";
            case 8:
                // The fixed dates 13 and 28 August are excluded by the strict tests, so the window
                // runs from the 14th to the 27th.
                if (cal.after(pocetak_Gospojinskog_posta) && cal.before(uspenje_Presvete_Bogorodice_post)) {
                    if (dan != 19 && dan != 28) {
                        // In the window, apart from the 19th, any Wednesday or Friday breaks to
                        // "вода". So does any other weekday not in the list. Weekends and listed
                        // days that are not Wednesday or Friday get "уље и вино".
                        if (!dan_u_nedelji.equals("Субота") && !dan_u_nedelji.equals("Недеља")
                                && dan != 1 && dan != 4 && dan != 7 && dan != 8 && dan != 9
                                && dan != 12 && dan != 22 && dan != 29
                                || dan_u_nedelji.equals("Среда")
                                || dan_u_nedelji.equals("Петак")) {
                            break;
                        }
                        return "<font color='#CC0000'><b>уље и вино</b></font>";
                    }
                    return "<font color='#CC0000'><b>риба</b></font>";
                }
                // Outside the window, non-Wednesday and non-Friday days get "мрс". On Wednesday or
                // Friday, 2 and 28 give "риба", the listed days give "уље и вино", and the rest
                // give "вода".
                if (!dan_u_nedelji.equals("Среда") && !dan_u_nedelji.equals("Петак")) {
                    return "<font color='#000000';><b>мрс</b></font>";
                }
                if (dan != 2 && dan != 28) {
                    if (dan != 1 && dan != 4 && dan != 7 && dan != 8
                            && dan != 9 && dan != 12 && dan != 22 && dan != 29) {
                        break;
                    }
                    return "<font color='#CC0000'><b>уље и вино</b></font>";
                }
                return "<font color='#CC0000'><b>риба</b></font>";
            case 9:
                // The 21st gives "риба" on any weekday, before the weekday filter is applied.
                if (dan == 21) {
                    return "<font color='#CC0000'><b>риба</b></font>";
                }
                // The 27th and 11th pass this filter on any weekday and then match the
                // oil-and-wine list below, so they always get "уље и вино".
                if (!dan_u_nedelji.equals("Среда") && !dan_u_nedelji.equals("Петак")
                        && dan != 27 && dan != 11) {
                    return "";
                }
                if (dan != 12 && dan != 13 && dan != 14 && dan != 16 && dan != 19
                        && dan != 22 && dan != 26 && dan != 28 && dan != 27 && dan != 11) {
                    break;
                }
                return "<font color='#CC0000'><b>уље и вино</b></font>";
            case 10:
                // 27 and 31 give "риба" on any weekday. Otherwise only Wednesdays and Fridays are
                // considered, with listed days giving "уље и вино" and others "вода".
                if (dan != 27 && dan != 31) {
                    if (!dan_u_nedelji.equals("Среда") && !dan_u_nedelji.equals("Петак")) {
                        return "";
                    }
                    if (dan != 3 && dan != 6 && dan != 7 && dan != 9 && dan != 11
                            && dan != 14 && dan != 17 && dan != 19 && dan != 22 && dan != 26) {
                        break;
                    }
                    return "<font color='#CC0000'><b>уље и вино</b></font>";
                }
                return "<font color='#CC0000'><b>риба</b></font>";
            case 11:
                // Only the start test matters here, because the end lies in the next year. The
                // window therefore covers 28 to 30 November.
                if (cal.after(pocetak_Bozicnog_posta) && cal.before(Bozic_kalendarski_post)) {
                    if (!dan_u_nedelji.equals("Субота") && !dan_u_nedelji.equals("Недеља")) {
                        if (dan != 1 && dan != 3 && dan != 5 && dan != 10 && dan != 12 && dan != 14
                                && dan != 24 && dan != 25 && dan != 26 && dan != 27 && dan != 29
                                && (dan_u_nedelji.equals("Понедељак")
                                || dan_u_nedelji.equals("Среда")
                                || dan_u_nedelji.equals("Петак"))) {
                            break;
                        }
                        return "<font color='#CC0000'><b>уље и вино</b></font>";
                    }
                    return "<font color='#CC0000'><b>риба</b></font>";
                }
                if (!dan_u_nedelji.equals("Среда") && !dan_u_nedelji.equals("Петак")) {
                    return "";
                }
                // Before the fast window, a Wednesday or Friday gets "риба" on 8 or 21, "уље и
                // вино" on the listed days, and "вода" otherwise. Other weekdays return "".
                if (dan != 8 && dan != 21) {
                    if (dan != 1 && dan != 3 && dan != 5 && dan != 10 && dan != 12 && dan != 14
                            && dan != 24 && dan != 25 && dan != 26 && dan != 27) {
                        break;
                    }
                    return "<font color='#CC0000'><b>уље и вино</b></font>";
                }
                return "<font color='#CC0000'><b>риба</b></font>";
            case 12:
                // Every December date falls after 27 November and before 1 January of the next
                // year, so this window holds for the whole month.
                if (cal.after(pocetak_Bozicnog_posta) && cal.before(Bozic_kalendarski_post)) {
                    if (dan != 4 && dan != 19
                            && !dan_u_nedelji.equals("Субота") && !dan_u_nedelji.equals("Недеља")) {
                        // mesec is always December in this case, so the 31st on a weekday breaks
                        // to "вода" even when it is a Tuesday or Thursday. Other Tuesdays and
                        // Thursdays, and listed days, get "уље и вино". The 4th, 19th and weekends
                        // get "риба" in the check above.
                        if (dan == 31 && mesec == Calendar.DECEMBER
                                || dan != 7 && dan != 13 && dan != 15 && dan != 17 && dan != 18
                                && dan != 22 && dan != 23 && dan != 25 && dan != 26 && dan != 30
                                && (dan_u_nedelji.equals("Понедељак")
                                || dan_u_nedelji.equals("Среда")
                                || dan_u_nedelji.equals("Петак"))) {
                            break;
                        }
                        return "<font color='#CC0000'><b>уље и вино</b></font>";
                    }
                    return "<font color='#CC0000'><b>риба</b></font>";
                }
                return "";
            default:
                return "";
        }
        // Reached by each break in the switch above. Every such path ends in the "вода" fragment.
        return "<font color='#CC0000'><b>вода</b></font>";
    }

     /**
      * Maps a Calendar.DAY_OF_WEEK value to the names that Pravila_Posta_fun compares against. Any
      * value outside SUNDAY to SATURDAY returns "", which matches none of those comparisons.
      */
     public String getDay_in_Week(int dayOfWeek){
        String dan_u_nedelji = "";
        switch (dayOfWeek){
                            case Calendar.SUNDAY:
                                dan_u_nedelji = "Недеља";
                                    break;
                case Calendar.MONDAY:
                                        dan_u_nedelji = "Понедељак";
                                            break;
                case Calendar.TUESDAY:
                                            dan_u_nedelji = "Уторак";
                                                break;
                case Calendar.WEDNESDAY:
                                                dan_u_nedelji =  "Среда";
                                                    break;
                case Calendar.THURSDAY:
                                                    dan_u_nedelji = "Четвртак";
                                                        break;
                case Calendar.FRIDAY:
                                                        dan_u_nedelji = "Петак";
                                                            break;
                case Calendar.SATURDAY:
                                                            dan_u_nedelji = "Субота";
        }
        return dan_u_nedelji;
        }
}
