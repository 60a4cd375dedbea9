package com.prilania.newtoolfile1980.entitys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One row of a personal-information list. The rows come from string arrays, one item a row, its
 * columns separated by '|'; a column that a row leaves out is null.
 */
public class PersonalInformationEntity {
    private final String[] texts;

    public PersonalInformationEntity(String row) {
        texts = Arrays.copyOf(row.split("\\|"), 6);
    }

    public static List<PersonalInformationEntity> fromRows(String[] rows) {
        List<PersonalInformationEntity> list = new ArrayList<>();
        for (String row : rows) {
            list.add(new PersonalInformationEntity(row));
        }
        return list;
    }

    public String getText1() {
        return texts[0];
    }

    public String getText2() {
        return texts[1];
    }

    public String getText3() {
        return texts[2];
    }

    public String getText4() {
        return texts[3];
    }

    public String getText5() {
        return texts[4];
    }

    public String getText6() {
        return texts[5];
    }
}
