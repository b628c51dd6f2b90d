// Stand-in for the outside com.garneno.jk service APIs: patient centre answer: the saved recipe.
package com.garneno.jk.center.patient.model.patient.recipe.response;

import java.io.Serializable;
import lombok.Data;

@Data
public class PatientRecipeCreateResp implements Serializable {

    private static final long serialVersionUID = 1L;

    private String recipeNo;
}
