package app.resources;

/**
 * Contains attribute ID arrays used in the application.
 */
public final class ResourceIds2 {

  /** Attribute ID set 1. */
  public static final int[] attrIdSet1 = {
    0x7f030040, 0x7f030047, 0x7f030048, 0x7f0300d6, 0x7f0300d7,
    0x7f0300d8, 0x7f0300d9, 0x7f0300da, 0x7f0300db, 0x7f03011f,
    0x7f03012f, 0x7f030130, 0x7f03014b, 0x7f0301a7, 0x7f0301ad,
    0x7f0301b3, 0x7f0301b4, 0x7f0301b7, 0x7f0301c3, 0x7f0301d0,
    0x7f03024c, 0x7f03028a, 0x7f0302b5, 0x7f0302bc, 0x7f0302bd,
    0x7f030318, 0x7f03031b, 0x7f030371, 0x7f03037b
  };

  /** Attribute ID set 2. */
  public static final int[] attrIdSet2 = {0x010100b3};

  /** Attribute ID set 3. */
  public static final int[] attrIdSet3 = {0x0101013f};

  /** Attribute ID set 4 - Empty attribute set. */
  public static final int[] attrIdSet4 = new int[0];

  /** Attribute ID set 5. */
  public static final int[] attrIdSet5 = {
    0x7f030040, 0x7f030047, 0x7f0300b0,
    0x7f0301a7, 0x7f03031b, 0x7f03037b
  };

  /** Attribute ID set 6. */
  public static final int[] attrIdSet6 = {0x7f03015f, 0x7f0301c4};

  /** Attribute ID set 7. */
  public static final int[] attrIdSet7 = {
    0x010100f2, 0x7f030076, 0x7f030077, 0x7f030241,
    0x7f030242, 0x7f030287, 0x7f0302f2, 0x7f0302f5
  };

  /** Attribute ID set 8. */
  public static final int[] attrIdSet8 = {
    0x0101011c, 0x01010194, 0x01010195, 0x01010196,
    0x0101030c, 0x0101030d
  };

  /** Attribute ID set 9. */
  public static final int[] attrIdSet9 = {0x010100d0, 0x01010199};

  /** Attribute ID set 10. */
  public static final int[] attrIdSet10 = {
    0x01010199, 0x01010449, 0x0101044a, 0x0101044b
  };

  /** Attribute ID set 11. */
  public static final int[] attrIdSet11 = {
    0x010100d4, 0x0101048f, 0x01010540,
    0x7f03014b, 0x7f030160, 0x7f030232,
    0x7f030233, 0x7f030312
  };

  /** Attribute ID set 12. */
  public static final int[] attrIdSet12 = {
    0x7f03030c, 0x7f03030d, 0x7f03030f, 0x7f030310
  };

  /** Attribute ID set 13. */
  public static final int[] attrIdSet13 = {0x7f03022f, 0x7f030230};

  /** Attribute ID set 14. */
  public static final int[] attrIdSet14 = {
    0x01010119, 0x7f030302, 0x7f03036f, 0x7f030370
  };

  /** Attribute ID set 15. */
  public static final int[] attrIdSet15 = {
    0x01010142, 0x7f03036c, 0x7f03036d, 0x7f03036e
  };

  /** Attribute ID set 16. */
  public static final int[] attrIdSet16 = {
    0x01010034, 0x0101016d, 0x0101016e, 0x0101016f,
    0x01010170, 0x01010392, 0x01010393
  };

  /** Attribute ID set 17. */
  public static final int[] attrIdSet17 = {
    0x01010034, 0x7f03003a, 0x7f03003b, 0x7f03003c,
    0x7f03003d, 0x7f03003e, 0x7f03013b, 0x7f03013c,
    0x7f03013d, 0x7f03013e, 0x7f030140, 0x7f030141,
    0x7f030142, 0x7f030143, 0x7f030176, 0x7f030194,
    0x7f03019d, 0x7f0301e6, 0x7f030235, 0x7f030342,
    0x7f03035e
  };

  /** Attribute ID set 18. */
  public static final int[] attrIdSet18 = {
    0x01010057, 0x010100ae, 0x7f030000,
    0x7f030001, 0x7f030002, 0x7f030003, 0x7f030004, 0x7f030005,
    0x7f030006, 0x7f030007, 0x7f030008, 0x7f030009, 0x7f03000a,
    0x7f03000b, 0x7f03000c, 0x7f03000e, 0x7f03000f, 0x7f030010,
    0x7f030011, 0x7f030012, 0x7f030013, 0x7f030014, 0x7f030015,
    0x7f030016, 0x7f030017, 0x7f030018, 0x7f030019, 0x7f03001a,
    0x7f03001b, 0x7f03001c, 0x7f03001d, 0x7f03001e, 0x7f030022,
    0x7f030023, 0x7f030024, 0x7f030025, 0x7f030026, 0x7f030037,
    0x7f03005e, 0x7f03006f, 0x7f030070, 0x7f030071, 0x7f030072,
    0x7f030073, 0x7f030079, 0x7f03007a, 0x7f030086, 0x7f03008d,
    0x7f0300b6, 0x7f0300b7, 0x7f0300b8, 0x7f0300ba, 0x7f0300bb,
    0x7f0300bc, 0x7f0300bd, 0x7f0300c4, 0x7f0300c5, 0x7f0300cc,
    0x7f0300e3, 0x7f03012c, 0x7f03012d, 0x7f03012e, 0x7f030134,
    0x7f030136, 0x7f030145, 0x7f030146, 0x7f030148, 0x7f030149,
    0x7f03014a, 0x7f0301b3, 0x7f0301c2, 0x7f03023d, 0x7f03023e,
    0x7f03023f, 0x7f030240, 0x7f030243, 0x7f030244, 0x7f030245,
    0x7f030246, 0x7f030247, 0x7f030248, 0x7f030249, 0x7f03024a,
    0x7f03024b, 0x7f03029f, 0x7f0302a0, 0x7f0302a1, 0x7f0302b4,
    0x7f0302b6, 0x7f0302c1, 0x7f0302c3, 0x7f0302c4, 0x7f0302c5,
    0x7f0302de, 0x7f0302e0, 0x7f0302e1, 0x7f0302e2, 0x7f0302ff,
    0x7f030300, 0x7f030322, 0x7f03034d, 0x7f03034f, 0x7f030350,
    0x7f030351, 0x7f030353, 0x7f030354, 0x7f030355, 0x7f030356,
    0x7f030359, 0x7f03035a, 0x7f03037d, 0x7f03037e, 0x7f03037f,
    0x7f030380, 0x7f03039f, 0x7f0303a8, 0x7f0303a9, 0x7f0303aa,
    0x7f0303ab, 0x7f0303ac, 0x7f0303ad, 0x7f0303ae, 0x7f0303af,
    0x7f0303b0, 0x7f0303b1
  };

  /** Attribute ID set 19. */
  public static final int[] attrIdSet19 = {
    0x7f030041, 0x7f03004b, 0x7f03004d,
    0x7f0301b5, 0x7f03026c, 0x7f03028e,
    0x7f03039e
  };

  /** Attribute ID set 20. */
  public static final int[] attrIdSet20 = {
    0x7f030049, 0x7f03014b, 0x7f03016a,
    0x7f03016b, 0x7f03016c, 0x7f03016d,
    0x7f03016e, 0x7f0301ae, 0x7f030299,
    0x7f03029b, 0x7f03029c
  };

  /** Attribute ID set 21. */
  public static final int[] attrIdSet21 = {
    0x7f030049, 0x7f03014b, 0x7f0301c8,
    0x7f0301cb, 0x7f0301cd, 0x7f0301ce,
    0x7f0301d1, 0x7f0301dd, 0x7f0301de,
    0x7f0301df, 0x7f0301e5, 0x7f030274
  };

  /** Attribute ID set 22. */
  public static final int[] attrIdSet22 = {
    0x01010440, 0x7f030049, 0x7f030054,
    0x7f030055, 0x7f030056, 0x7f030057,
    0x7f030058, 0x7f03005a, 0x7f03005b,
    0x7f03005c, 0x7f0301a2, 0x7f0302e4,
    0x7f0302e7
  };

  /** Attribute ID set 23. */
  public static final int[] attrIdSet23 = {0x7f030029};

  /** Attribute ID set 24. */
  public static final int[] attrIdSet24 = {0x7f0302c0, 0x7f0302e9};

  /** Attribute ID set 25. */
  public static final int[] attrIdSet25 = {
    0x0101013f, 0x01010140, 0x7f03007d,
    0x7f03007e, 0x7f03007f, 0x7f030081,
    0x7f030082, 0x7f030083, 0x7f0300dc,
    0x7f0300dd, 0x7f0300de, 0x7f0300df,
    0x7f0300e0
  };

  /** Attribute ID set 26. */
  public static final int[] attrIdSet26 = {
    0x01010034, 0x01010098, 0x010100ab, 0x0101011f,
    0x0101014f, 0x010101e5, 0x7f030089, 0x7f03008a,
    0x7f03008b, 0x7f03008c, 0x7f03008e, 0x7f03008f,
    0x7f030090, 0x7f030092, 0x7f030093, 0x7f030094,
    0x7f030095, 0x7f030096, 0x7f030097, 0x7f030098,
    0x7f03009d, 0x7f03009e, 0x7f03009f, 0x7f0300a1,
    0x7f0300a9, 0x7f0300aa, 0x7f0300ab, 0x7f0300ac,
    0x7f0300ad, 0x7f0300ae, 0x7f0300af, 0x7f030157,
    0x7f0301ac, 0x7f0301b8, 0x7f0301bc, 0x7f0302cf,
    0x7f0302e4, 0x7f0302e7, 0x7f0302ef, 0x7f03035b,
    0x7f03035f
  };

  /** Attribute ID set 27. */
  public static final int[] attrIdSet27 = {
    0x7f030088, 0x7f030099, 0x7f03009a,
    0x7f03009b, 0x7f0302e3, 0x7f0302f6,
    0x7f0302f7
  };

  /** Attribute ID set 28. */
  public static final int[] attrIdSet28 = {
    0x7f0300a4, 0x7f0300a5, 0x7f0300a6, 0x7f0300a7
  };

  /** Attribute ID set 29. */
  public static final int[] attrIdSet29 = {
    0x7f0300b3, 0x7f0300b4, 0x7f0300e1,
    0x7f030161, 0x7f030162, 0x7f030163,
    0x7f030164, 0x7f030165, 0x7f030166,
    0x7f030167, 0x7f030270, 0x7f0302d4,
    0x7f0302d6, 0x7f030313, 0x7f030371,
    0x7f030372, 0x7f03037c
  };

  /** Attribute ID set 30. */
  public static final int[] attrIdSet30 = {0x7f0301ef, 0x7f0301f0};

  /** Attribute ID set 31. */
  public static final int[] attrIdSet31 = {
    0x010101a5, 0x0101031f, 0x7f03002a
  };

  /** Attribute ID set 32. */
  public static final int[] attrIdSet32 = {
    0x01010107, 0x7f030074, 0x7f03007b, 0x7f03007c
  };

  /** Attribute ID set 33. */
  public static final int[] attrIdSet33 = {
    0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4,
    0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9,
    0x010100fa, 0x0101011f, 0x01010120, 0x0101013f,
    0x01010140, 0x0101031f, 0x01010320, 0x01010321,
    0x01010322, 0x01010323, 0x01010324, 0x01010325,
    0x01010326, 0x01010327, 0x01010328, 0x010103b5,
    0x010103b6, 0x010103fa, 0x01010440, 0x7f03002f,
    0x7f03004f, 0x7f030050, 0x7f030051, 0x7f030085,
    0x7f0300d1, 0x7f0300d2, 0x7f03013a, 0x7f030180,
    0x7f030181, 0x7f030182, 0x7f030183, 0x7f030184,
    0x7f030185, 0x7f030186, 0x7f030187, 0x7f030188,
    0x7f030189, 0x7f03018a, 0x7f03018b, 0x7f03018c,
    0x7f03018e, 0x7f03018f, 0x7f030190, 0x7f030191,
    0x7f030192, 0x7f0301f1, 0x7f0301f2, 0x7f0301f3,
    0x7f0301f4, 0x7f0301f5, 0x7f0301f6, 0x7f0301f7,
    0x7f0301f8, 0x7f0301f9, 0x7f0301fa, 0x7f0301fb,
    0x7f0301fc, 0x7f0301fd, 0x7f0301fe, 0x7f0301ff,
    0x7f030200, 0x7f030201, 0x7f030202, 0x7f030203,
    0x7f030204, 0x7f030205, 0x7f030206, 0x7f030207,
    0x7f030208, 0x7f030209, 0x7f03020a, 0x7f03020b,
    0x7f03020c, 0x7f03020d, 0x7f03020e, 0x7f03020f,
    0x7f030210, 0x7f030211, 0x7f030212, 0x7f030213,
    0x7f030214, 0x7f030215, 0x7f030216, 0x7f030217,
    0x7f030218, 0x7f030219, 0x7f03021a, 0x7f03021c,
    0x7f03021d, 0x7f030221, 0x7f030222, 0x7f030223,
    0x7f030224, 0x7f030225, 0x7f030226, 0x7f030281,
    0x7f030282, 0x7f0302a7, 0x7f0302ae, 0x7f03038e,
    0x7f030390, 0x7f0303a0
  };

  /** Attribute ID set 34. */
  public static final int[] attrIdSet34 = {
    0x010100c4, 0x010100d5, 0x010100d6, 0x010100d7,
    0x010100d8, 0x010100d9, 0x010100dc, 0x0101011f,
    0x01010120, 0x0101013f, 0x01010140, 0x010103b3,
    0x010103b4, 0x01010440, 0x7f03004f, 0x7f030050,
    0x7f030051, 0x7f030085, 0x7f0300ce, 0x7f0300d1,
    0x7f0300d2, 0x7f030180, 0x7f030181, 0x7f030182,
    0x7f030183, 0x7f030184, 0x7f030185, 0x7f030186,
    0x7f030187, 0x7f030188, 0x7f030189, 0x7f03018a,
    0x7f03018b, 0x7f03018c, 0x7f03018e, 0x7f03018f,
    0x7f030190, 0x7f030191, 0x7f030192, 0x7f0301e8,
    0x7f0301f1, 0x7f0301f2, 0x7f0301f3, 0x7f0301f4,
    0x7f0301f5, 0x7f0301f6, 0x7f0301f7, 0x7f0301f8,
    0x7f0301f9, 0x7f0301fa, 0x7f0301fb, 0x7f0301fc,
    0x7f0301fd, 0x7f0301fe, 0x7f0301ff, 0x7f030200,
    0x7f030201, 0x7f030202, 0x7f030203, 0x7f030204,
    0x7f030205, 0x7f030206, 0x7f030207, 0x7f030208,
    0x7f030209, 0x7f03020a, 0x7f03020b, 0x7f03020c,
    0x7f03020d, 0x7f03020e, 0x7f03020f, 0x7f030210,
    0x7f030211, 0x7f030212, 0x7f030213, 0x7f030214,
    0x7f030215, 0x7f030216, 0x7f030217, 0x7f030218,
    0x7f030219, 0x7f03021a, 0x7f03021c, 0x7f03021d,
    0x7f030221, 0x7f030222, 0x7f030223, 0x7f030224,
    0x7f030225, 0x7f030226, 0x7f03022d
  };

  /** Attribute ID set 35. */
  public static final int[] attrIdSet35 = {0x7f0300d4, 0x7f0302b2};

  /** Attribute ID set 36. */
  public static final int[] attrIdSet36 = {
    0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4,
    0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9,
    0x010100fa, 0x0101011f, 0x01010120, 0x0101013f,
    0x01010140, 0x010101b5, 0x010101b6, 0x0101031f,
    0x01010320, 0x01010321, 0x01010322, 0x01010323,
    0x01010324, 0x01010325, 0x01010326, 0x01010327,
    0x01010328, 0x010103b5, 0x010103b6, 0x010103fa,
    0x01010440, 0x7f03002f, 0x7f03004f, 0x7f030050,
    0x7f030051, 0x7f030085, 0x7f0300d1, 0x7f0300d2,
    0x7f03012b, 0x7f03013a, 0x7f030180, 0x7f030181,
    0x7f030182, 0x7f030183, 0x7f030184, 0x7f030185,
    0x7f030186, 0x7f030187, 0x7f030188, 0x7f030189,
    0x7f03018a, 0x7f03018b, 0x7f03018c, 0x7f03018e,
    0x7f03018f, 0x7f030190, 0x7f030191, 0x7f030192,
    0x7f0301f1, 0x7f0301f2, 0x7f0301f3, 0x7f0301f4,
    0x7f0301f5, 0x7f0301f6, 0x7f0301f7, 0x7f0301f8,
    0x7f0301f9, 0x7f0301fa, 0x7f0301fb, 0x7f0301fc,
    0x7f0301fd, 0x7f0301fe, 0x7f0301ff, 0x7f030200,
    0x7f030201, 0x7f030202, 0x7f030203, 0x7f030204,
    0x7f030205, 0x7f030206, 0x7f030207, 0x7f030208,
    0x7f030209, 0x7f03020a, 0x7f03020b, 0x7f03020c,
    0x7f03020d, 0x7f03020e, 0x7f03020f, 0x7f030210,
    0x7f030211, 0x7f030212, 0x7f030213, 0x7f030214,
    0x7f030215, 0x7f030216, 0x7f030217, 0x7f030218,
    0x7f030219, 0x7f03021a, 0x7f03021c, 0x7f03021d,
    0x7f030221, 0x7f030222, 0x7f030223, 0x7f030224,
    0x7f030225, 0x7f030226, 0x7f030281, 0x7f030282,
    0x7f0302a7, 0x7f0302ae, 0x7f03038e, 0x7f030390
  };

  /** Attribute ID set 37. */
  public static final int[] attrIdSet37 = {0x7f0301e2, 0x7f030311};

  /** Attribute ID set 38. */
  public static final int[] attrIdSet38 = {
    0x010100b3, 0x7f0301ec, 0x7f0301ed,
    0x7f0301ee, 0x7f03021b, 0x7f030227, 0x7f030228
  };

  /** Attribute ID set 39. */
  public static final int[] attrIdSet39 = {
    0x7f0300f6, 0x7f0300f7, 0x7f0300f8, 0x7f0300f9,
    0x7f0300fa, 0x7f0300fb, 0x7f0300fc, 0x7f0300fd,
    0x7f0300fe, 0x7f0300ff, 0x7f030100, 0x7f030101,
    0x7f030102, 0x7f030103, 0x7f030104, 0x7f030105,
    0x7f030106, 0x7f030107, 0x7f030108, 0x7f030109,
    0x7f03010a, 0x7f03010b, 0x7f03010c, 0x7f03010d,
    0x7f03010e, 0x7f03010f, 0x7f030110, 0x7f030111,
    0x7f030112, 0x7f030113, 0x7f030114, 0x7f030115
  };

  /** Attribute ID set 40. */
  public static final int[] attrIdSet40 = {
    0x7f030036, 0x7f030119, 0x7f03011a, 0x7f03011b,
    0x7f03011c, 0x7f03011d, 0x7f03011e, 0x7f030120,
    0x7f030121
  };

  /** Attribute ID set 41. */
  public static final int[] attrIdSet41 = {
    0x7f030034, 0x7f030035, 0x7f03004e, 0x7f0300b5,
    0x7f03013f, 0x7f0301a1, 0x7f0302fe, 0x7f030362
  };

  /** Attribute ID set 42. */
  public static final int[] attrIdSet42 = {
    0x7f03014b, 0x7f030168, 0x7f0301ac,
    0x7f0302ef, 0x7f0302f4
  };

  /** Attribute ID set 43. */
  public static final int[] attrIdSet43 = {0x7f030052, 0x7f030053};

  /** Attribute ID set 44. */
  public static final int[] attrIdSet44 = {
    0x7f030027, 0x7f030028, 0x7f030131, 0x7f030132,
    0x7f030133, 0x7f030177, 0x7f030178, 0x7f0301e0,
    0x7f03026f, 0x7f0302eb, 0x7f0302ec, 0x7f0302ed
  };

  /** Attribute ID set 45. */
  public static final int[] attrIdSet45 = {
    0x7f0301eb, 0x7f03021e, 0x7f03021f, 0x7f030220,
    0x7f030229, 0x7f03022a, 0x7f03022b, 0x7f03022c,
    0x7f03022e, 0x7f030231
  };

  /** Attribute ID set 46. */
  public static final int[] attrIdSet46 = {
    0x0101000e, 0x7f030049, 0x7f03004a,
    0x7f03005d, 0x7f03014b, 0x7f030157,
    0x7f03016f, 0x7f030170, 0x7f0301ac,
    0x7f0301b6, 0x7f03026e, 0x7f0302bb,
    0x7f0302cf, 0x7f0302e4, 0x7f0302e7,
    0x7f0302ef, 0x7f03039b
  };

  /** Attribute ID set 47. */
  public static final int[] attrIdSet47 = {0x7f030052};

  /** Attribute ID set 48. */
  public static final int[] attrIdSet48 = {0x7f0301d9, 0x7f030238};

  /** Attribute ID set 49. */
  public static final int[] attrIdSet49 = {
    0x7f030195, 0x7f030196, 0x7f030197,
    0x7f030198, 0x7f030199, 0x7f03019a,
    0x7f03019b
  };

  /** Attribute ID set 50. */
  public static final int[] attrIdSet50 = {
    0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
    0x01010570, 0x7f030193, 0x7f03019c, 0x7f03019d,
    0x7f03019e, 0x7f03039a
  };

  /** Attribute ID set 51. */
  public static final int[] attrIdSet51 = {
    0x01010109, 0x01010200, 0x7f03019f
  };

  /** Attribute ID set 52. */
  public static final int[] attrIdSet52 = {
    0x01010003, 0x010100d0, 0x010100d1
  };

  /** Attribute ID set 53. */
  public static final int[] attrIdSet53 = {0x01010003, 0x010100d1};

  /** Attribute ID set 54. */
  public static final int[] attrIdSet54 = {
    0x0101019d, 0x0101019e, 0x010101a1,
    0x010101a2, 0x010101a3, 0x010101a4,
    0x01010201, 0x0101020b, 0x01010510,
    0x01010511, 0x01010512, 0x01010513
  };

  /** Attribute ID set 55. */
  public static final int[] attrIdSet55 = {0x010101a5, 0x01010514};

  /** Attribute ID set 56. */
  public static final int[] attrIdSet56 = {
    0x7f03002c, 0x7f03006e, 0x7f0300e2, 0x7f030116,
    0x7f030297, 0x7f0302d0, 0x7f0302d1,
    0x7f0302d2, 0x7f0303a2
  };

  /** Attribute ID set 57. */
  public static final int[] attrIdSet57 = {0x7f030299, 0x7f03029b, 0x7f03029c};

  /** Attribute ID set 58. */
  public static final int[] attrIdSet58 = {
    0x0101031f, 0x01010320, 0x01010321, 0x01010322,
    0x01010323, 0x01010324, 0x01010325, 0x01010326,
    0x01010327, 0x01010328, 0x010103fa, 0x01010440,
    0x7f030118, 0x7f0301a0, 0x7f030281, 0x7f030283,
    0x7f03038e, 0x7f030390
  };

  /** Attribute ID set 59. */
  public static final int[] attrIdSet59 = {
    0x0101031f, 0x01010322, 0x01010323, 0x01010324,
    0x01010325, 0x01010326, 0x01010327, 0x01010328,
    0x010103fa, 0x01010440, 0x7f030118, 0x7f0301a0,
    0x7f030281, 0x7f030283, 0x7f03038e, 0x7f030390,
    0x7f0303a4, 0x7f0303a5, 0x7f0303a6, 0x7f0303a7
  };

  /** Attribute ID set 60 - Empty attribute set. */
  public static final int[] attrIdSet60 = new int[0];

  /** Attribute ID set 61 - Empty attribute set. */
  public static final int[] attrIdSet61 = new int[0];

  /** Attribute ID set 62 - Empty attribute set. */
  public static final int[] attrIdSet62 = new int[0];

  /** Attribute ID set 63. */
  public static final int[] attrIdSet63 = {
    0x7f030118, 0x7f03013a, 0x7f0301a0, 0x7f0301e1,
    0x7f030283, 0x7f0302a7, 0x7f0302a9, 0x7f0302aa,
    0x7f0302ab, 0x7f0302ac, 0x7f0302f8, 0x7f03038e
  };

  /** Attribute ID set 64. */
  public static final int[] attrIdSet64 = {
    0x0101031f, 0x01010322, 0x01010323, 0x01010324,
    0x01010325, 0x01010326, 0x01010327, 0x01010328,
    0x010103fa, 0x01010440, 0x7f030118, 0x7f0301a0,
    0x7f030281, 0x7f030283, 0x7f03038e, 0x7f030390,
    0x7f0303a3, 0x7f0303a4, 0x7f0303a5, 0x7f0303a6
  };

  /** Attribute ID set 65. */
  public static final int[] attrIdSet65 = {
    0x7f0301a0, 0x7f030283, 0x7f030284, 0x7f030285,
    0x7f030290, 0x7f030292, 0x7f030293,
    0x7f030392, 0x7f030393, 0x7f030394
  };

  /** Attribute ID set 66. */
  public static final int[] attrIdSet66 = {
    0x010100c4, 0x010100f4, 0x010100f5, 0x010100f7,
    0x010100f8, 0x010100f9, 0x010100fa, 0x010103b5,
    0x010103b6, 0x7f03004f, 0x7f030050, 0x7f030051,
    0x7f030085, 0x7f0300d1, 0x7f0300d2, 0x7f0301f1,
    0x7f0301f2, 0x7f0301f3, 0x7f0301f4, 0x7f0301f5,
    0x7f0301f6, 0x7f0301f7, 0x7f0301f8, 0x7f0301f9,
    0x7f0301fa, 0x7f0301fb, 0x7f0301fc, 0x7f0301fd,
    0x7f0301fe, 0x7f0301ff, 0x7f030200, 0x7f030201,
    0x7f030202, 0x7f030203, 0x7f030204, 0x7f030205,
    0x7f030206, 0x7f030207, 0x7f030208, 0x7f030209,
    0x7f03020a, 0x7f03020b, 0x7f03020c, 0x7f03020d,
    0x7f03020e, 0x7f03020f, 0x7f030211, 0x7f030212,
    0x7f030213, 0x7f030214, 0x7f030215, 0x7f030216,
    0x7f030217, 0x7f030218, 0x7f030219, 0x7f03021a,
    0x7f03021c, 0x7f03021d, 0x7f030221, 0x7f030222,
    0x7f030223, 0x7f030224, 0x7f030225, 0x7f030226,
    0x7f03026d, 0x7f030272, 0x7f030275, 0x7f030277
  };

  /** Attribute ID set 67. */
  public static final int[] attrIdSet67 = {
    0x010100af, 0x010100c4, 0x01010126, 0x01010127,
    0x01010128, 0x7f030130, 0x7f030135, 0x7f030273,
    0x7f0302ee
  };

  /** Attribute ID set 68. */
  public static final int[] attrIdSet68 = {
    0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
  };

  /** Attribute ID set 69. */
  public static final int[] attrIdSet69 = {0x010102ac, 0x010102ad};

  /** Attribute ID set 70. */
  public static final int[] attrIdSet70 = {0x7f0300a2, 0x7f0301c0, 0x7f0301c1};

  /** Attribute ID set 71. */
  public static final int[] attrIdSet71 = {
    0x7f030042, 0x7f030043, 0x7f030044, 0x7f030045
  };

  /** Attribute ID set 72. */
  public static final int[] attrIdSet72 = {
    0x7f030255, 0x7f030256, 0x7f030257,
    0x7f030258, 0x7f030259
  };

  /** Attribute ID set 73. */
  public static final int[] attrIdSet73 = {0x01010220};

  /** Attribute ID set 74. */
  public static final int[] attrIdSet74 = {
    0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9,
    0x010101ba, 0x010101e5, 0x7f030049, 0x7f03004a,
    0x7f0300ea, 0x7f03014b, 0x7f0301b7, 0x7f0301b9,
    0x7f0301ba, 0x7f0301bb, 0x7f0301bd, 0x7f0301be,
    0x7f0302cf, 0x7f0302e4, 0x7f0302e7, 0x7f030314,
    0x7f030315
  };

  /** Attribute ID set 75. */
  public static final int[] attrIdSet75 = {0x7f030087, 0x7f0302e3, 0x7f0302f7};

  /** Attribute ID set 76. */
  public static final int[] attrIdSet76 = {
    0x0101020d, 0x7f030122, 0x7f030123,
    0x7f030124, 0x7f030125, 0x7f0302c2,
    0x7f0303b2, 0x7f0303b3, 0x7f0303b4
  };

  /** Attribute ID set 77. */
  public static final int[] attrIdSet77 = {
    0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba,
    0x7f0301c9, 0x7f0301d2, 0x7f0301d3,
    0x7f0301da, 0x7f0301db, 0x7f0301df
  };

  /** Attribute ID set 78. */
  public static final int[] attrIdSet78 = {
    0x010101e5, 0x7f030080, 0x7f030089, 0x7f03008b,
    0x7f0302cf, 0x7f0302e4, 0x7f0302e7,
    0x7f03030e, 0x7f030314, 0x7f030315
  };

  /** Attribute ID set 79. */
  public static final int[] attrIdSet79 = {0x7f03007b, 0x7f03039c};

  /** Attribute ID set 80. */
  public static final int[] attrIdSet80 = {0x7f03007b, 0x7f03039c};

  /** Attribute ID set 81. */
  public static final int[] attrIdSet81 = {
    0x01010098, 0x0101009a, 0x01010150,
    0x7f0302d7, 0x7f0302d8, 0x7f0302d9,
    0x7f0302dc, 0x7f0302dd, 0x7f0302df
  };

  /** Attribute ID set 82. */
  public static final int[] attrIdSet82 = {0x7f0302e4, 0x7f0302e7};

  /** Attribute ID set 83. */
  public static final int[] attrIdSet83 = {0x0101057f, 0x7f030235};

  /** Attribute ID set 84. */
  public static final int[] attrIdSet84 = {0x01010034, 0x0101057f, 0x7f030235};

  /** Attribute ID set 85. */
  public static final int[] attrIdSet85 = {
    0x0101000e, 0x010100d0, 0x01010194,
    0x010101de, 0x010101df, 0x010101e0
  };

  /** Attribute ID set 86. */
  public static final int[] attrIdSet86 = {
    0x01010002, 0x0101000e, 0x010100d0,
    0x01010106, 0x01010194, 0x010101de,
    0x010101df, 0x010101e1, 0x010101e2,
    0x010101e3, 0x010101e4, 0x010101e5,
    0x0101026f, 0x7f03000d, 0x7f03001f,
    0x7f030021, 0x7f03002b, 0x7f0300d5,
    0x7f0301bd, 0x7f0301be, 0x7f03028f,
    0x7f0302ea, 0x7f030382
  };

  /** Attribute ID set 87. */
  public static final int[] attrIdSet87 = {
    0x010100ae, 0x0101012c, 0x0101012d,
    0x0101012e, 0x0101012f, 0x01010130,
    0x01010131, 0x7f0302ba, 0x7f030316
  };

  /** Attribute ID set 88. */
  public static final int[] attrIdSet88 = {
    0x7f030278, 0x7f030279, 0x7f03027a,
    0x7f03027b, 0x7f03027c, 0x7f03027d
  };

  /** Attribute ID set 89. */
  public static final int[] attrIdSet89 = {
    0x7f03002f, 0x7f03013a, 0x7f030280,
    0x7f030282, 0x7f0302a7, 0x7f03038e
  };

  /** Attribute ID set 90. */
  public static final int[] attrIdSet90 = {
    0x7f030291, 0x7f030294,
  };

  /** Attribute ID set 91. */
  public static final int[] attrIdSet91 = {
    0x7f030032, 0x7f030117, 0x7f0301e8, 0x7f03027e, 0x7f030281, 0x7f0302f0
  };

  /** Attribute ID set 92. */
  public static final int[] attrIdSet92 = { 0x7f030126, 0x7f0301e9 };

  /** Attribute ID set 93. */
  public static final int[] attrIdSet93 = { 0x7f03033f, 0x7f030340, 0x7f030341 };

  /** Attribute ID set 94. */
  public static final int[] attrIdSet94 = {
    0x010100d4, 0x010100dd, 0x0101011f, 0x7f03014b, 0x7f0301a6, 0x7f0301c8,
    0x7f0301ca, 0x7f0301cc, 0x7f0301cd, 0x7f0301ce, 0x7f0301cf, 0x7f0301d2,
    0x7f0301d3, 0x7f0301d4, 0x7f0301d5, 0x7f0301d6, 0x7f0301d7, 0x7f0301d8,
    0x7f0301dc, 0x7f0301df, 0x7f030274
  };

  /** Attribute ID set 95. */
  public static final int[] attrIdSet95 = { 0x7f0300a8, 0x7f03033e };

  /** Attribute ID set 96. */
  public static final int[] attrIdSet96 = {
    0x7f030137, 0x7f030138, 0x7f030139,
    0x7f030234, 0x7f030269, 0x7f030271,
    0x7f030286, 0x7f03028c, 0x7f030295,
    0x7f030383, 0x7f030384, 0x7f030385
  };

  /** Attribute ID set 97. */
  public static final int[] attrIdSet97 = {
    0x01010176, 0x010102c9, 0x7f030296
  };

  /** Attribute ID set 98. */
  public static final int[] attrIdSet98 = { 0x7f03030b };

  /** Attribute ID set 99. */
  public static final int[] attrIdSet99 = {
    0x010100dc, 0x0101031f, 0x7f030210,
    0x7f030281, 0x7f0303a0
  };

  /** Attribute ID set 100. */
  public static final int[] attrIdSet100 = { 0x7f03039d };

  /** Attribute ID set 101. */
  public static final int[] attrIdSet101 = { 0x7f0302c6, 0x7f0302c7, 0x7f0302c8 };

  /** Attribute ID set 102. */
  public static final int[] attrIdSet102 = {
    0x7f0300b9, 0x7f0302f3, 0x7f030395, 0x7f030396,
    0x7f030397, 0x7f030398, 0x7f030399
  };

  /** Attribute ID set 103. */
  public static final int[] attrIdSet103 = { 0x7f030298, 0x7f03029e };

  /** Attribute ID set 104. */
  public static final int[] attrIdSet104 = {
    0x010100c4, 0x010100eb, 0x010100f1,
    0x7f030171, 0x7f030172, 0x7f030173,
    0x7f030174, 0x7f030175, 0x7f0301ea,
    0x7f0302ce, 0x7f0302fd, 0x7f030303
  };

  /** Attribute ID set 105. */
  public static final int[] attrIdSet105 = { 0x7f0301c5 };

  /** Attribute ID set 106. */
  public static final int[] attrIdSet106 = { 0x7f030059 };

  /** Attribute ID set 107. */
  public static final int[] attrIdSet107 = {
    0x010100da, 0x0101011f, 0x01010220,
    0x01010264, 0x7f0300a9, 0x7f0300cd,
    0x7f030127, 0x7f0301a3, 0x7f0301bf,
    0x7f0301e7, 0x7f0302be, 0x7f0302bf,
    0x7f0302da, 0x7f0302db, 0x7f030317,
    0x7f03031f, 0x7f0303a1
  };

  /** Attribute ID set 108. */
  public static final int[] attrIdSet108 = {
    0x7f0300e5, 0x7f0300e6, 0x7f0300e7,
    0x7f0300e8, 0x7f0300e9, 0x7f0300eb,
    0x7f0300ec, 0x7f0300ed, 0x7f0300ee, 0x7f0300ef
  };

  /** Attribute ID set 109. */
  public static final int[] attrIdSet109 = {
    0x7f0302e4, 0x7f0302e7, 0x7f030314, 0x7f030315
  };

  /** Attribute ID set 110. */
  public static final int[] attrIdSet110 = { 0x7f030078, 0x7f0300c8, 0x7f0302d3 };

  /** Attribute ID set 111. */
  public static final int[] attrIdSet111 = {
    0x0101000e, 0x01010024, 0x01010146,
    0x010102de, 0x010102df, 0x7f0301a4,
    0x7f0301a5, 0x7f0301e3, 0x7f0301e4,
    0x7f030363, 0x7f030364, 0x7f030365,
    0x7f030369, 0x7f03036a, 0x7f03036b,
    0x7f030387, 0x7f030388, 0x7f030389, 0x7f03038a
  };

  /** Attribute ID set 112. */
  public static final int[] attrIdSet112 = { 0x7f0302fa, 0x7f0302fb, 0x7f0302fc };

  /** Attribute ID set 113. */
  public static final int[] attrIdSet113 = {
    0x0101011f, 0x7f030020, 0x7f030030,
    0x7f030046, 0x7f030049, 0x7f03004a,
    0x7f03014b, 0x7f03026a
  };

  /** Attribute ID set 114. */
  public static final int[] attrIdSet114 = {
    0x010100b2, 0x01010176, 0x0101017b,
    0x01010262, 0x7f0302b5
  };

  /** Attribute ID set 115. */
  public static final int[] attrIdSet115 = { 0x010100d0, 0x7f0300d3 };

  /** Attribute ID set 116. */
  public static final int[] attrIdSet116 = {
    0x0101011c, 0x01010194, 0x01010195,
    0x01010196, 0x0101030c, 0x0101030d
  };

  /** Attribute ID set 117. */
  public static final int[] attrIdSet117 = { 0x01010199 };

  /** Attribute ID set 118. */
  public static final int[] attrIdSet118 = { 0x7f030128 };

  /** Attribute ID set 119. */
  public static final int[] attrIdSet119 = {
    0x01010124, 0x01010125, 0x01010142,
    0x7f0302f1, 0x7f030301, 0x7f030320,
    0x7f030321, 0x7f030323, 0x7f030366,
    0x7f030367, 0x7f030368, 0x7f030386,
    0x7f03038b, 0x7f03038c
  };

  /** Attribute ID set 120. */
  public static final int[] attrIdSet120 = { 0x7f03039c };

  /** Attribute ID set 121. */
  public static final int[] attrIdSet121 = { 0x01010002, 0x010100f2, 0x0101014f };

  /** Attribute ID set 122. */
  public static final int[] attrIdSet122 = {
    0x7f030324, 0x7f030325, 0x7f030326,
    0x7f030327, 0x7f030328, 0x7f030329,
    0x7f03032a, 0x7f03032b, 0x7f03032c,
    0x7f03032d, 0x7f03032e, 0x7f03032f,
    0x7f030330, 0x7f030331, 0x7f030332,
    0x7f030333, 0x7f030334, 0x7f030335,
    0x7f030336, 0x7f030337, 0x7f030338,
    0x7f030339, 0x7f03033b, 0x7f03033c, 0x7f03033d
  };

  /** Attribute ID set 123. */
  public static final int[] attrIdSet123 = {
    0x01010095, 0x01010096, 0x01010097,
    0x01010098, 0x0101009a, 0x0101009b,
    0x01010161, 0x01010162, 0x01010163,
    0x01010164, 0x010103ac, 0x01010585,
    0x7f030194, 0x7f03019d, 0x7f030342, 0x7f03035e
  };

  /** Attribute ID set 124. */
  public static final int[] attrIdSet124 = { 0x7f03035c };

  /** Attribute ID set 125. */
  public static final int[] attrIdSet125 = {
    0x0101000e, 0x0101009a, 0x01010150,
    0x7f030063, 0x7f030064, 0x7f030065,
    0x7f030066, 0x7f030067, 0x7f030068,
    0x7f030069, 0x7f03006a, 0x7f03006b,
    0x7f03006c, 0x7f03006d, 0x7f0300f0,
    0x7f0300f1, 0x7f0300f2, 0x7f0300f3,
    0x7f0300f4, 0x7f0300f5, 0x7f03014e,
    0x7f03014f, 0x7f030150, 0x7f030151,
    0x7f030152, 0x7f030153, 0x7f030158,
    0x7f030159, 0x7f03015a, 0x7f03015b,
    0x7f03015c, 0x7f03015d, 0x7f03015e,
    0x7f0301a8, 0x7f0301a9, 0x7f0301aa,
    0x7f0301ab, 0x7f0301af, 0x7f0301b0,
    0x7f0301b1, 0x7f0301b2, 0x7f0302a2,
    0x7f0302a3, 0x7f0302a4, 0x7f0302a5,
    0x7f0302a6, 0x7f0302af, 0x7f0302b0,
    0x7f0302b1, 0x7f0302b7, 0x7f0302b8,
    0x7f0302b9, 0x7f0302e4, 0x7f0302e7,
    0x7f030305, 0x7f030306, 0x7f030307,
    0x7f030308, 0x7f030309, 0x7f03031c,
    0x7f03031d, 0x7f03031e
  };

  /** Attribute ID set 126. */
  public static final int[] attrIdSet126 = {
    0x01010034, 0x7f030155, 0x7f030156,
  };

  /** Attribute ID set 127. */
  public static final int[] attrIdSet127 = {
    0x7f030154,
    0x7f030236,
    0x7f030237, 0x7f030239, 0x7f03023a,
    0x7f03023b, 0x7f03023c, 0x7f03024e,
    0x7f03024f, 0x7f030250, 0x7f030251,
    0x7f030252, 0x7f030253, 0x7f030254,
    0x7f03030a
  };

  /** Attribute ID set 128. */
  public static final int[] attrIdSet128 = {
    0x010100af, 0x01010140, 0x7f030075,
    0x7f0300b1, 0x7f0300b2, 0x7f0300d6,
    0x7f0300d7, 0x7f0300d8, 0x7f0300d9,
    0x7f0300da, 0x7f0300db, 0x7f03024c,
    0x7f03024d, 0x7f03026b, 0x7f030274,
    0x7f030288, 0x7f030289, 0x7f0302b5,
    0x7f030318, 0x7f030319, 0x7f03031a,
    0x7f030371, 0x7f030373, 0x7f030374,
    0x7f030375, 0x7f030376, 0x7f030377,
    0x7f030378, 0x7f030379, 0x7f03037a
  };

  /** Attribute ID set 129. */
  public static final int[] attrIdSet129 = {
    0x01010034, 0x010100d5, 0x010100f6,
    0x0101013f, 0x01010140, 0x0101014f, 0x7f030049
  };

  /** Attribute ID set 130. */
  public static final int[] attrIdSet130 = {
    0x01010320, 0x01010321, 0x01010322,
    0x01010323, 0x01010324, 0x01010325,
    0x01010326, 0x01010327, 0x01010328,
    0x010103fa, 0x01010440
  };

  /** Attribute ID set 131. */
  public static final int[] attrIdSet131 = {
    0x010100d0, 0x7f03003f, 0x7f0300cf,
    0x7f0300d0, 0x7f030147, 0x7f0301e9,
    0x7f03027f, 0x7f0302a7, 0x7f030304, 0x7f03038d, 0x7f03038f
  };

  /** Attribute ID set 132. */
  public static final int[] attrIdSet132 = {
    0x7f0300d3, 0x7f0302ca, 0x7f0302cb, 0x7f0302cc, 0x7f0302cd
  };

  /** Attribute ID set 133. */
  public static final int[] attrIdSet133 = {
    0x01010000, 0x010100da, 0x7f03029a, 0x7f03029d, 0x7f030360
  };

  /** Attribute ID set 134. */
  public static final int[] attrIdSet134 = { 0x010100d4, 0x7f030049, 0x7f03004a };

  /** Attribute ID set 135. */
  public static final int[] attrIdSet135 = { 0x010100c4 };

  /** Attribute ID set 136. */
  public static final int[] attrIdSet136 = { 0x010100d0, 0x010100f2, 0x010100f3 };

  /** Attribute ID set 137. */
  public static final int[] attrIdSet137 = {
    0x7f03002d, 0x7f03002e,
    0x7f030038, 0x7f030039,
    0x7f030179, 0x7f03017a,
    0x7f03017b, 0x7f03017c,
    0x7f03017d, 0x7f03017e
  };
}
